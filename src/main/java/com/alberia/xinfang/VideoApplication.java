package com.alberia.xinfang;

import android.app.Application;

public class VideoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
