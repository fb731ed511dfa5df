/*
 * Room record shown by AdapterParty; only the id can be set after parsing, and roomType has no
 * getter.
 */
package com.alberia.xinfang.bean;

public class VideoRoom {

    private String id;
    private String roomName;
    private String roomDesc;
    private String roomType;
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getCreated() {
        return created;
    }
}
