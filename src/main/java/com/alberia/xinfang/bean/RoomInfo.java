package com.alberia.xinfang.bean;

/**
 * What the backend hands back for joining a room: the channel to join and the caller's user id.
 */
public class RoomInfo {

    private String channelId;
    private String userId;

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }
}
