package com.dravelor.gamecallrecorder.util;

import android.util.Log;

/**
 * Records the app's named events in its log, under the tag "EventHelper".
 */
public class EventHelper {

    private static final String TAG = "EventHelper";
    private static final EventHelper INSTANCE = new EventHelper();

    private EventHelper() {
    }

    public static EventHelper getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event) {
        Log.i(TAG, event);
    }
}
