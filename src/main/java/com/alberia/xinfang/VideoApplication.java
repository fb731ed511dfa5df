/*
 * Initializes the shared context utility with the application instance when the process starts.
 */
package com.alberia.xinfang;

import android.app.Application;

import com.alberia.xinfang.utils.ContextUtils;

public class VideoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
    }
}
