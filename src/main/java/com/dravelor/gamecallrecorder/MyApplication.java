package com.dravelor.gamecallrecorder;

import android.app.Application;
import android.os.Environment;

import com.dravelor.gamecallrecorder.util.SharedPrefUtil;

import java.io.File;

/**
 * The application: hands SharedPrefUtil its context and names the folder for recordings on
 * external storage, whose free space the settings screen shows.
 */
public class MyApplication extends Application {

    /**
     * 录屏存储目录
     */
    public static String mStorageDir;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefUtil.init(this);
        mStorageDir = new File(Environment.getExternalStorageDirectory(), "GameCallRecorder").getAbsolutePath();
    }
}
