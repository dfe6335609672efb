package com.lorroro.m;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.room.MultiInstanceInvalidationService;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the tests do as the app's host: the API server stand-in, the Room service a device would run, the start. */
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

    /**
     * The start as a user who accepted the privacy policy and signed in earlier: the launcher that the manifest
     * names runs until it opens the next screen, whose intent this returns (the home screen).
     */
    public static Intent startSignedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(context, "pop_show_private_toast_v4", true);
        SpUtils.putBoolean(context, "show_private_check", true);
        HZUserInfo user = new HZUserInfo();
        user.uid = "1001";
        user.hhz_token = "start-test";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        bindRoomInvalidationService(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The home screen that the start opens. */
    public static Activity home() throws Exception {
        return Robolectric.buildActivity(HomepageActivity.class, startSignedIn()).setup().get();
    }

    /** Runs the main looper while the app's requests are answered on other threads, until done (at most ~20 steps). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
