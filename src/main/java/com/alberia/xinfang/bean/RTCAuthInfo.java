package com.alberia.xinfang.bean;

import java.io.Serializable;

/**
 * Serializable copy of the RTC auth info, passed to VideoCallActivity under "rtcAuthInfo".
 */
public class RTCAuthInfo implements Serializable {

    public RTCAuthInfo_Data data;

    public static class RTCAuthInfo_Data implements Serializable {
        public String appid;
        public String userid;
        public String nonce;
        public long timestamp;
        public String token;
        public String[] gslb;
        public String ConferenceId;
    }
}
