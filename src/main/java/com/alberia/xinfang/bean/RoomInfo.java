package com.alberia.xinfang.bean;

/**
 * What the backend hands back for joining a room: the channel to join, the caller's user id and
 * the call's auth info that the backend issued.
 */
public class RoomInfo {

    private String channelId;
    private String userId;
    private RTCAuthInfo.RTCAuthInfo_Data authInfo;

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public RTCAuthInfo.RTCAuthInfo_Data getAuthInfo() {
        return authInfo;
    }
}
