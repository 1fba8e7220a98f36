/*
 * STAND-IN for the ad service. The ad SDK is not served here and the service is not rebuilt:
 * the banner is a plain placeholder with the word "Ad", and a full-screen ad is only noted in the
 * log. No ad id, no network.
 */
package com.dravelor.gamecallrecorder;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdAdmob {

    private static final String TAG = "AdAdmob";

    public AdAdmob(Activity activity) {
    }

    public void BannerAd(RelativeLayout layout, Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        layout.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
    }

    public void FullscreenAd(Activity activity) {
        Log.i(TAG, "Full-screen ad requested");
    }
}
