/*
 * Settings screen for recording options that shows and edits three values saved through
 * SharedPrefUtil: a boolean "voice" switch, a "quality" label and a bit "rate" label. It also
 * shows the free external storage and the storage directory path. onCreate reads the saved values
 * into the views and wires the back button, the switch and the two chooser icons. Each chooser
 * inflates a bottom PopupWindow and keeps it in the shared field mPopWindow. Picking a row
 * recolors all rows, moves the tick image to that row, stores the new value and reads it back into
 * the label. Each user choice is also reported as a named event through EventHelper.
 */
package com.dravelor.gamecallrecorder;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravelor.gamecallrecorder.util.EventHelper;
import com.dravelor.gamecallrecorder.util.SharedPrefUtil;

/**
 * Activity that is the click listener for the four quality rows and for both popup close images;
 * the rate rows use their own anonymous listeners instead.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 语音输入
     */
    private Switch switch_setting_voice;//语音

    /**
     * Back arrow and the two icons that open the quality and bit-rate popups; all three are bound
     * in onCreate.
     */
    private ImageView img_click_setting_back;
    private ImageView img_click_setting_quality;
    private ImageView img_click_setting_coderate;
    /**
     * Labels in the main layout that show the stored "quality" and "rate" values; the popup
     * handlers write to them after each choice, so they must be bound in onCreate before any popup
     * can open.
     */
    private TextView text_setting_quality;
    private TextView text_setting_rate;
    /**
     * Shows free space on external storage, filled once in onCreate and not refreshed while the
     * screen is open.
     */
    private TextView text_storage;

    /**
     * Holds the popup opened most recently; both show methods overwrite it, so the shared close
     * case in onClick dismisses whichever chooser was opened last.
     */
    private PopupWindow mPopWindow;

    /**
     * Rows of the quality popup; null until showQualityPopupWindow first runs, and bound to new
     * views each time it runs because the layout is inflated again.
     */
    private TextView text_click_1080P;
    private TextView text_click_720P;
    private TextView text_click_480P;
    private TextView text_click_360P;
    private ImageView img_click_close_quality;

    /**
     * Tick images, one per quality row; after a choice exactly one is VISIBLE and the other three
     * are INVISIBLE, which keeps their space so the rows do not shift.
     */
    private ImageView img_1080P;
    private ImageView img_480P;
    private ImageView img_720P;
    private ImageView img_360P;


    /**
     * Rows of the rate popup, bound in showRatePopupWindow; eight choices from 12Mbps down to
     * 1Mbps.
     */
    private TextView text_click_12Mbps;
    private TextView text_click_8Mbps;
    private TextView text_click_6Mbps;
    private TextView text_click_5Mbps;
    private TextView text_click_4Mbps;
    private TextView text_click_3Mbps;
    private TextView text_click_2Mbps;
    private TextView text_click_1Mbps;
    private ImageView img_click_close_rate;

    /**
     * Tick images for the eight rate rows; a choice shows one and hides the other seven.
     */
    private ImageView img_12Mbps;
    private ImageView img_8Mbps;
    private ImageView img_6Mbps;
    private ImageView img_5Mbps;
    private ImageView img_4Mbps;
    private ImageView img_3Mbps;
    private ImageView img_2Mbps;
    private ImageView img_1Mbps;
    /**
     * Shows the directory held in MyApplication.mStorageDir.
     */
    private TextView path;


    /**
     * Handles the four quality rows and both close images. Each quality case runs the same steps
     * in order: report the event, give the chosen row the highlight color and the other three the
     * shared plain color, show only its tick, store the value under "quality", then read it back
     * into text_setting_quality. Reading back with default "HD" means the label shows what was
     * saved rather than a separate copy. Example: tapping the 480P row stores "SD" and the main
     * label then reads "SD".
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // The 360P row is saved as "Smooth", and the event name matches the stored value.
            case R.id.text_click_360P:
                EventHelper.getInstance().onEvent("Smooth");
                text_click_360P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_360P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "Smooth");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));

                break;
            // The 480P row is saved as "SD".
            case R.id.text_click_480P:
                EventHelper.getInstance().onEvent("SD");
                text_click_480P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_480P.setVisibility(View.VISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "SD");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));

                break;
            // The 720P row is saved as "HD", the same value used as the default when nothing is
            // stored, so choosing it looks the same as a fresh install.
            case R.id.text_click_720P:
                EventHelper.getInstance().onEvent("HD");
                text_click_720P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_720P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "HD");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));

                break;
            // The 1080P row is saved as "Blu-ray".
            case R.id.text_click_1080P:
                EventHelper.getInstance().onEvent("Blu-ray");
                text_click_1080P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_1080P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "Blu-ray");
                Log.e("", "");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));

                break;
            // Both close images share one case; they dismiss mPopWindow, which at that moment is
            // the popup that contains the tapped image.
            case R.id.img_click_close_quality:
            case R.id.img_click_close_rate:
                mPopWindow.dismiss();
                break;

        }
    }

    /**
     * Binds the views and fills them from the saved values before wiring listeners, so the labels
     * show stored choices even if no popup is ever opened. The quality and rate labels fall back
     * to "HD" and "8Mbps" when nothing has been stored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //广告
        AdAdmob mAdAdmob = new AdAdmob(this);
        // Passes the banner container and this activity to AdAdmob, then calls FullscreenAd; both
        // calls happen before the settings views are bound.
        mAdAdmob.BannerAd(findViewById(R.id.banner), this);
        mAdAdmob.FullscreenAd(this);

        switch_setting_voice = findViewById(R.id.switch_setting_voice);
        img_click_setting_back = findViewById(R.id.img_click_setting_back);
        img_click_setting_quality = findViewById(R.id.img_click_setting_quality);
        img_click_setting_coderate = findViewById(R.id.img_click_setting_coderate);
        text_setting_quality = findViewById(R.id.text_setting_quality);
        // Reads the stored quality with the same "HD" default that onClick uses, so the label
        // agrees with the popup handlers.
        text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
        text_setting_rate = findViewById(R.id.text_setting_rate);
        // Reads the stored rate with the same "8Mbps" default the rate listeners use.
        text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
        text_storage = findViewById(R.id.text_storage);

        //存储
        long availableSpare = Environment.getExternalStorageDirectory().getFreeSpace();
        // getFreeSpace returns a count of bytes; Formatter.formatFileSize turns it into a short
        // readable size string with a unit, and the same figure follows both string resources.
        text_storage.setText(getString(R.string.memory_remaining) + Formatter.formatFileSize(this, availableSpare)
                + "，" + getString(R.string.can_also_record) + Formatter.formatFileSize(this, availableSpare));

        // Back closes this activity and returns to the screen that started it.
        img_click_setting_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The quality icon reports an event before opening its popup; the rate icon below opens
        // its popup without reporting one.
        img_click_setting_quality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Recording quality selection");
                showQualityPopupWindow();
            }
        });

        img_click_setting_coderate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatePopupWindow();
            }
        });

        // The switch is set from the stored "voice" flag, true when unset, before the listener is
        // attached, so restoring the state does not fire onCheckedChanged, report an event or
        // write the value back.
        switch_setting_voice.setChecked(SharedPrefUtil.getBoolean("voice", true));
        switch_setting_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reports on or off and then stores the new state, so after each toggle the saved
                // flag matches the switch.
                if (isChecked) {
                    EventHelper.getInstance().onEvent("sound recording on");
                } else {
                    EventHelper.getInstance().onEvent("sound recording off");
                }

                SharedPrefUtil.putBoolean("voice", isChecked);
            }
        });
        // The path label is filled from a static field in MyApplication, read once when the screen
        // is created.
        path = findViewById(R.id.path);
        path.setText(MyApplication.mStorageDir);
    }

    /**
     * Builds a new quality chooser on each call. It inflates popview_quality and wraps it in a
     * full-width, content-height, focusable PopupWindow. It binds the row and tick fields to views
     * inside it, sends their clicks to this activity's onClick, and shows the window at the
     * bottom. The rows appear in the layout's own initial state; the stored choice is not applied
     * to them here.
     */
    public void showQualityPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popview_quality, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // A background drawable is set together with setOutsideTouchable(true) so that touches
        // outside the window can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(SettingActivity.this).inflate(R.layout.activity_setting, null);

        // Lookups go through contentView, not the activity, because these views live in the
        // popup's own hierarchy; the fields must be set before the listeners below, since onClick
        // reads them.
        text_click_360P = contentView.findViewById(R.id.text_click_360P);
        text_click_480P = contentView.findViewById(R.id.text_click_480P);
        text_click_720P = contentView.findViewById(R.id.text_click_720P);
        text_click_1080P = contentView.findViewById(R.id.text_click_1080P);
        img_click_close_quality = contentView.findViewById(R.id.img_click_close_quality);

        img_360P = contentView.findViewById(R.id.img_360P);
        img_480P = contentView.findViewById(R.id.img_480P);
        img_720P = contentView.findViewById(R.id.img_720P);
        img_1080P = contentView.findViewById(R.id.img_1080P);

        //点击事件
        text_click_360P.setOnClickListener(this);
        text_click_480P.setOnClickListener(this);
        text_click_720P.setOnClickListener(this);
        text_click_1080P.setOnClickListener(this);
        img_click_close_quality.setOnClickListener(this);
        // The quality popup registers the shared singleton dismiss listener, so it is told
        // whenever this popup closes, by either the close image or an outside touch.
        mPopWindow.setOnDismissListener(SettingActivityPOPDismiss.INSTANCE);
        // Shown at the bottom with zero x and y offsets.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a new bit-rate chooser on each call with the same window setup as the quality
     * chooser. The eight rows each get their own anonymous listener rather than a case in onClick.
     * The close image still goes through the activity's onClick.
     */
    public void showRatePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popview_rate, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(SettingActivity.this).inflate(R.layout.activity_setting, null);

        // Bound through contentView for the same reason as the quality rows; every listener below
        // reads all eight row and tick fields, so all must be bound before any row can be tapped.
        text_click_12Mbps = contentView.findViewById(R.id.text_click_12Mbps);
        text_click_8Mbps = contentView.findViewById(R.id.text_click_8Mbps);
        text_click_6Mbps = contentView.findViewById(R.id.text_click_6Mbps);
        text_click_5Mbps = contentView.findViewById(R.id.text_click_5Mbps);
        text_click_4Mbps = contentView.findViewById(R.id.text_click_4Mbps);
        text_click_3Mbps = contentView.findViewById(R.id.text_click_3Mbps);
        text_click_2Mbps = contentView.findViewById(R.id.text_click_2Mbps);
        text_click_1Mbps = contentView.findViewById(R.id.text_click_1Mbps);
        img_click_close_rate = contentView.findViewById(R.id.img_click_close_rate);

        img_12Mbps = contentView.findViewById(R.id.img_12Mbps);
        img_8Mbps = contentView.findViewById(R.id.img_8Mbps);
        img_6Mbps = contentView.findViewById(R.id.img_6Mbps);
        img_5Mbps = contentView.findViewById(R.id.img_5Mbps);
        img_4Mbps = contentView.findViewById(R.id.img_4Mbps);
        img_3Mbps = contentView.findViewById(R.id.img_3Mbps);
        img_2Mbps = contentView.findViewById(R.id.img_2Mbps);
        img_1Mbps = contentView.findViewById(R.id.img_1Mbps);

        //点击事件
        text_click_12Mbps.setOnClickListener(new View.OnClickListener() {
            // Each of the eight listeners repeats one pattern: report "Bit rate N", highlight its
            // own row and reset the other seven, show only its tick, store "NMbps" under "rate",
            // and read it back into text_setting_rate with default "8Mbps". They read the fields
            // when clicked, so those fields must still point at this popup's views.
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 12");
                text_click_12Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_12Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // Example: this row stores "12Mbps", the highest of the eight, and the main label
                // then reads "12Mbps".
                SharedPrefUtil.putString("rate", "12Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_8Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 8");
                text_click_8Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_8Mbps.setVisibility(View.VISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // "8Mbps" is also the default, so choosing it leaves the label the same as when no
                // rate was ever stored.
                SharedPrefUtil.putString("rate", "8Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_6Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 6");
                text_click_6Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_6Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // Example: tapping the 6Mbps row stores "6Mbps"; the read-back returns that value,
                // so the default "8Mbps" is not used here.
                SharedPrefUtil.putString("rate", "6Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_5Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 5");
                text_click_5Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_5Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);


                // Stores "5Mbps"; the saved string includes the unit, so a reader of "rate" gets
                // text such as "5Mbps" rather than a bare number.
                SharedPrefUtil.putString("rate", "5Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_4Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 4");
                text_click_4Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_4Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // Stores "4Mbps" and updates the main label the same way.
                SharedPrefUtil.putString("rate", "4Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_3Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 3");
                text_click_3Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_3Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // Stores "3Mbps".
                SharedPrefUtil.putString("rate", "3Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_2Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 2");
                text_click_2Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));

                img_2Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);

                // Stores "2Mbps".
                SharedPrefUtil.putString("rate", "2Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        text_click_1Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHelper.getInstance().onEvent("Bit rate 1");
                text_click_1Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));


                img_1Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);

                // Stores "1Mbps", the lowest of the eight choices.
                SharedPrefUtil.putString("rate", "1Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });

        // The close image uses the activity's shared onClick case, which dismisses mPopWindow, the
        // popup that was just created.
        img_click_close_rate.setOnClickListener(this);
        // Shown at the bottom with zero offsets, like the quality popup; this one registers no
        // dismiss listener.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

}
