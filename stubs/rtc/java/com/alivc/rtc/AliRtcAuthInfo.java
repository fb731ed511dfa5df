// Stand-in for the video-call SDK (a device and a service: not rebuilt here).
// Only the fields the app sets.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String mAppid;
    public String mUserId;
    public String mNonce;
    public String mToken;
    public String mConferenceId;
    public long mTimestamp;
    public String[] mGslb;
}
