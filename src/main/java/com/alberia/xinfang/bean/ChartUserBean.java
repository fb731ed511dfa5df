/*
 * Mutable holder pairing a user's id, name, local flag and two flip flags with camera and screen
 * surface views.
 */
package com.alberia.xinfang.bean;

import org.webrtc.sdk.SophonSurfaceView;

public class ChartUserBean {


    public String mUserId;
    public boolean mIsLocal;
    public String mUserName;
    public boolean mIsCameraFlip;
    public boolean mIsScreenFlip;


    public SophonSurfaceView mCameraSurface;
    public SophonSurfaceView mScreenSurface;

}
