/*
 * Event pairing a room id with a height. The constructor takes the room id first.
 */
package com.lorroro.m.event;

public class RoomSizeEvent {
    public int height;
    public int roomId;

    public RoomSizeEvent(int roomId, int height) {
        this.roomId = roomId;
        this.height = height;
    }
}
