/*
 * Drives the settings screen under Robolectric: each test starts a fresh SettingActivity, acts on
 * its views or popup rows, then checks what the views show, what SharedPrefUtil reads back, or
 * which messages the log holds. A popup is taken as the application's most recently shown
 * PopupWindow, so it must be read right after the click that opened it.
 */
package com.dravelor.gamecallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dravelor.gamecallrecorder.util.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Starts the settings screen as the app does (the manifest's MyApplication first) and drives it by
 * clicks on its views. Events are read from the log, where EventHelper records them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Text colours a popup row is expected to have when chosen and when not.
     */
    private static final int GREEN = Color.parseColor("#ff00d464");
    private static final int GREY = Color.parseColor("#ffe8e8e8");

    /**
     * setup() takes the activity through create, start and resume, so its views exist and their
     * listeners are set before a test clicks them.
     */
    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventHelper")) {
            events.add(item.msg);
        }
        return events;
    }

    private static PopupWindow openPopup(SettingActivity activity, int iconId) {
        activity.findViewById(iconId).performClick();
        // This returns whichever popup was shown last, so it assumes the click opened one and does
        // not check which.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void opensWithStoredDefaultsFreeStorageAndPath() {
        SettingActivity activity = start();
        View root = activity.getWindow().getDecorView();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals("HD", text(root, R.id.text_setting_quality));
        assertEquals("8Mbps", text(root, R.id.text_setting_rate));
        assertTrue(((Switch) activity.findViewById(R.id.switch_setting_voice)).isChecked());
        // The same size fills both halves of the sentence.
        String storage = Pattern.quote(activity.getString(R.string.memory_remaining)) + "(\\d[\\d.,]* \\S*B)，"
                + Pattern.quote(activity.getString(R.string.can_also_record)) + "\\1";
        // The actual text is the assertion message, so a failed match shows it; the backreference
        // needs an identical size in both halves, so 12.5 GB then 12.5 GB matches but 12.5 GB then
        // 3 GB fails.
        assertTrue(text(root, R.id.text_storage), text(root, R.id.text_storage).matches(storage));
        assertTrue(MyApplication.mStorageDir.length() > 0);
        assertEquals(MyApplication.mStorageDir, text(root, R.id.path));
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.banner)).getChildCount());
        assertEquals(Arrays.asList(), events());
    }

    /**
     * Opens the popup once for each option and chooses it: its row alone turns green and shows its
     * tick, and its label is stored under key, shown in the summary line and its event recorded.
     */
    private static void chooseEach(int iconId, String openEvent, int[] options, int[] ticks, String key,
                                   String[] labels, String[] optionEvents, int summaryId) {
        // One activity serves every round, so each choice is made in a new popup on a screen that
        // still holds the previous choice.
        SettingActivity activity = start();
        for (int i = 0; i < options.length; i++) {
            // Clearing first leaves in the log only this round's open event, if any, and its
            // option event.
            ShadowLog.clear();
            View popup = openPopup(activity, iconId).getContentView();
            popup.findViewById(options[i]).performClick();
            for (int j = 0; j < options.length; j++) {
                // The row label is the assertion message, naming the failing row; for i = 2 in the
                // quality test, HD alone must be green with its tick visible, the other three grey
                // with ticks hidden.
                assertEquals(labels[j], i == j ? GREEN : GREY, ((TextView) popup.findViewById(options[j])).getCurrentTextColor());
                assertEquals(labels[j], i == j ? View.VISIBLE : View.INVISIBLE, popup.findViewById(ticks[j]).getVisibility());
            }
            // Reads the same preferences the activity wrote to; apply has already updated them in
            // memory.
            assertEquals(labels[i], SharedPrefUtil.getString(key, null));
            assertEquals(labels[i], text(activity.getWindow().getDecorView(), summaryId));
            List<String> expected = new ArrayList<>();
            // A null openEvent means opening that popup logs nothing, as in the rate test.
            if (openEvent != null) {
                expected.add(openEvent);
            }
            expected.add(optionEvents[i]);
            assertEquals(expected, events());
        }
    }

    @Test
    public void eachQualityOptionIsMarkedStoredShownAndLogged() {
        // The quality labels are also their event messages, so the same array is passed twice.
        String[] labels = {"Smooth", "SD", "HD", "Blu-ray"};
        chooseEach(R.id.img_click_setting_quality, "Recording quality selection",
                new int[]{R.id.text_click_360P, R.id.text_click_480P, R.id.text_click_720P, R.id.text_click_1080P},
                new int[]{R.id.img_360P, R.id.img_480P, R.id.img_720P, R.id.img_1080P},
                "quality", labels, labels, R.id.text_setting_quality);
    }

    @Test
    public void eachRateOptionIsMarkedStoredShownAndLogged() {
        chooseEach(R.id.img_click_setting_coderate, null,
                new int[]{R.id.text_click_12Mbps, R.id.text_click_8Mbps, R.id.text_click_6Mbps, R.id.text_click_5Mbps,
                        R.id.text_click_4Mbps, R.id.text_click_3Mbps, R.id.text_click_2Mbps, R.id.text_click_1Mbps},
                new int[]{R.id.img_12Mbps, R.id.img_8Mbps, R.id.img_6Mbps, R.id.img_5Mbps,
                        R.id.img_4Mbps, R.id.img_3Mbps, R.id.img_2Mbps, R.id.img_1Mbps},
                "rate", new String[]{"12Mbps", "8Mbps", "6Mbps", "5Mbps", "4Mbps", "3Mbps", "2Mbps", "1Mbps"},
                new String[]{"Bit rate 12", "Bit rate 8", "Bit rate 6", "Bit rate 5",
                        "Bit rate 4", "Bit rate 3", "Bit rate 2", "Bit rate 1"},
                R.id.text_setting_rate);
    }

    @Test
    public void closeIconsDismissTheirPopup() {
        SettingActivity activity = start();
        PopupWindow quality = openPopup(activity, R.id.img_click_setting_quality);
        quality.getContentView().findViewById(R.id.img_click_close_quality).performClick();
        assertFalse(quality.isShowing());

        PopupWindow rate = openPopup(activity, R.id.img_click_setting_coderate);
        // If no new popup had appeared, the latest would still be the closed quality one, so a
        // different instance that is showing proves the rate icon opened its own.
        assertNotSame(quality, rate);
        assertTrue(rate.isShowing());
        rate.getContentView().findViewById(R.id.img_click_close_rate).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void soundSwitchStoresVoiceAndLogs() {
        Switch voice = start().findViewById(R.id.switch_setting_voice);
        voice.performClick();
        // Each default is the opposite of the expected value, so only a stored value can pass.
        assertFalse(SharedPrefUtil.getBoolean("voice", true));
        voice.performClick();
        assertTrue(SharedPrefUtil.getBoolean("voice", false));
        // Off comes first because the switch starts checked.
        assertEquals(Arrays.asList("sound recording off", "sound recording on"), events());
    }

    @Test
    public void backIconFinishesTheScreen() {
        SettingActivity activity = start();
        activity.findViewById(R.id.img_click_setting_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedChoicesShowWhenCreatedAgainAndLogNothing() {
        SettingActivity first = start();
        openPopup(first, R.id.img_click_setting_quality).getContentView().findViewById(R.id.text_click_1080P).performClick();
        openPopup(first, R.id.img_click_setting_coderate).getContentView().findViewById(R.id.text_click_3Mbps).performClick();
        ((Switch) first.findViewById(R.id.switch_setting_voice)).setChecked(false);
        // Drops the events the three choices logged, so the empty list below covers only the
        // second start.
        ShadowLog.clear();

        // A new activity has only the stored preferences to go on, so Blu-ray, 3Mbps and an
        // unchecked switch must come back from them; the switch was changed by setChecked rather
        // than a click, so it must be stored that way too.
        SettingActivity again = start();
        View root = again.getWindow().getDecorView();
        assertEquals("Blu-ray", text(root, R.id.text_setting_quality));
        assertEquals("3Mbps", text(root, R.id.text_setting_rate));
        assertFalse(((Switch) again.findViewById(R.id.switch_setting_voice)).isChecked());
        assertEquals(Arrays.asList(), events());
    }
}
