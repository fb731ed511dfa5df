package com.alberia.xinfang;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alberia.xinfang";
    public static final String BASE_URL = "http://api.vendor.example/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_LOG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1";
}
