package com.dravelor.gamecallrecorder;

import android.widget.PopupWindow;

/**
 * The quality popup's dismiss listener. It holds no activity, so one instance serves every popup;
 * nothing is left to undo when the popup closes.
 */
public final class SettingActivityPOPDismiss implements PopupWindow.OnDismissListener {

    public static final SettingActivityPOPDismiss INSTANCE = new SettingActivityPOPDismiss();

    private SettingActivityPOPDismiss() {
    }

    @Override
    public void onDismiss() {
    }
}
