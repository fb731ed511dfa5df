package com.alberia.xinfang.utils;

import android.app.Application;

/**
 * Holds the application, handed over by VideoApplication.onCreate, for code without a Context.
 */
public class ContextUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
