/*
 * Reports live-room entry and exit events through a GioApi proxy, tagged with the room id as a
 * string plus the fixed labels "room" and "liveDetail". The room id and the tracking switch are
 * static, so every call through INSTANCE shares them. Tracking starts disabled, so nothing is sent
 * until setTrackingEnabled(true) is called.
 */
package com.lorroro.m.ui.live.util;

import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;

import org.jetbrains.annotations.NotNull;

public final class LiveRoomTracker {

    public static final int NO_ROOM_ID = -1;
    @NotNull
    public static final String EVENT_ROOM_IN = "live_room_in";
    @NotNull
    public static final String EVENT_ROOM_OUT = "live_room_out";
    private static boolean trackingEnabled = false;

    @NotNull
    public static final LiveRoomTracker INSTANCE;
    private static int roomId = NO_ROOM_ID;

    private LiveRoomTracker() {
    }

    /**
     * Calls enterRoom with NO_ROOM_ID when bit 1 of the mask is set.
     */
    public static void enterRoomWithDefault(LiveRoomTracker tracker, int id, int mask, Object marker) {
        // marker is ignored. Example: mask 1 sends NO_ROOM_ID, so enterRoom reuses the stored id;
        // mask 0 passes id through.
        tracker.enterRoom((mask & 1) != 0 ? NO_ROOM_ID : id);
    }

    /**
     * Calls exitRoom with NO_ROOM_ID when bit 1 of the mask is set.
     */
    public static void exitRoomWithDefault(LiveRoomTracker tracker, int id, int mask, Object marker) {
        tracker.exitRoom((mask & 1) != 0 ? NO_ROOM_ID : id);
    }


    public final void enterRoom(int id) {
        // Passing NO_ROOM_ID keeps the last stored id: after enterRoom(42), exitRoom(-1) reports
        // room 42.
        if (id != NO_ROOM_ID) {
            roomId = id;
        }
        if (roomId != NO_ROOM_ID && this.trackingEnabled) {
            GioApi api = ApiProxyFactory.getProxy(GioApi.class);
            String rid = String.valueOf(roomId);
            api.trackObjectPageEvent(EVENT_ROOM_IN, rid, "room", "liveDetail");
        }
    }

    public final void exitRoom(int id) {
        if (id != NO_ROOM_ID) {
            roomId = id;
        }
        if (roomId != NO_ROOM_ID && this.trackingEnabled) {
            GioApi api = ApiProxyFactory.getProxy(GioApi.class);
            String rid = String.valueOf(roomId);
            api.trackObjectPageEvent(EVENT_ROOM_OUT, rid, "room", "liveDetail");
        }
    }

    public final void setTrackingEnabled(boolean enabled) {
        this.trackingEnabled = enabled;
    }

    /**
     * Setting NO_ROOM_ID here stops both events from being sent until a real id is passed in.
     */
    public final void setRoomId(int id) {
        this.roomId = id;
    }

    static {
        LiveRoomTracker tracker = new LiveRoomTracker();
        INSTANCE = tracker;
    }
}
