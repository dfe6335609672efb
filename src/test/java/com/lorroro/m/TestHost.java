package com.lorroro.m;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.URI;

import server.StandInServer;

/** What the tests do as the app's host: the API server stand-in, and the Room service a device would run. */
public final class TestHost {

    private TestHost() {
    }

    /**
     * The stand-in that this JVM's app talks to. The app reads its hosts once a JVM (BuildConfig), so the first
     * call starts one on a free loopback port and points -Dlorroro.server at it; later calls return that one.
     */
    public static StandInServer standInServer() throws Exception {
        String base = System.getProperty("lorroro.server");
        if (base == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                base = "http://127.0.0.1:" + free.getLocalPort() + "/";
            }
            StandInServer.start(URI.create(base).getPort());
            System.setProperty("lorroro.server", base);
        }
        return StandInServer.on(URI.create(base).getPort());
    }

    /** Binds the service that Room's manifest entry gives a device (the analytics log store's multi-process invalidation). */
    public static void bindRoomInvalidationService(Context context) {
        Intent room = new Intent(context, MultiInstanceInvalidationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(room.getComponent(),
                Robolectric.buildService(MultiInstanceInvalidationService.class, room).create().get().onBind(room));
    }
}
