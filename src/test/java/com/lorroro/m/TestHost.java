package com.lorroro.m;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.MultiInstanceInvalidationService;

import com.entity.HZUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the tests do as the app's host: the API server stand-in, the Room service a device would run, the start. */
public final class TestHost {

    private TestHost() {
    }

    /**
     * The stand-in that this JVM's app talks to. The app reads its hosts once a JVM (BuildConfig), so the first
     * call starts one on a free loopback port, its IM socket on another, and points -Dlorroro.server and
     * -Dlorroro.im.port at them; later calls return that one.
     */
    public static StandInServer standInServer() throws Exception {
        String base = System.getProperty("lorroro.server");
        if (base == null) {
            int imPort;
            try (ServerSocket free = new ServerSocket(0); ServerSocket freeIm = new ServerSocket(0)) {
                base = "http://127.0.0.1:" + free.getLocalPort() + "/";
                imPort = freeIm.getLocalPort();
            }
            StandInServer.start(URI.create(base).getPort()).serveIm(imPort);
            System.setProperty("lorroro.server", base);
            System.setProperty("lorroro.im.port", String.valueOf(imPort));
        }
        return StandInServer.on(URI.create(base).getPort());
    }

    /** Binds the service that Room's manifest entry gives a device (the analytics log store's multi-process invalidation). */
    public static void bindRoomInvalidationService(Context context) {
        Intent room = new Intent(context, MultiInstanceInvalidationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(room.getComponent(),
                Robolectric.buildService(MultiInstanceInvalidationService.class, room).create().get().onBind(room));
    }

    /** A device's active network has internet (Robolectric's default one has none, which NetworkUtils reads as offline). */
    public static void online(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * The start as a user who accepted the privacy policy and signed in earlier: the launcher that the manifest
     * names runs until it opens the next screen, whose intent this returns (the home screen).
     */
    public static Intent startSignedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(context, "pop_show_private_toast_v4", true);
        SpUtils.putBoolean(context, "show_private_check", true);
        AccountCacheManager.INSTANCE.saveUserInfo(signIn("13800000001"));
        bindRoomInvalidationService(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A phone's user signed in at the stand-in as the code login does it (a code, then Login/Login): uid and token. */
    public static HZUserInfo signIn(String phone) throws Exception {
        StandInServer server = standInServer();
        post("Login/Identifyingcode", "country_code=86&phone=" + phone);
        String answer = post("Login/Login", "type=phone&phone=" + phone + "&code=" + server.sentCode(phone));
        return new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), HZUserInfo.class);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The home screen that the start opens. */
    public static Activity home() throws Exception {
        return Robolectric.buildActivity(HomepageActivity.class, startSignedIn()).setup().get();
    }

    /** The next activity that the app starts (through the router or a context), once the main looper has run to it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper while the app's requests are answered on other threads, until done (at most ~40 steps). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** A finger's down and up at the middle of view, where its window draws it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** The shown text view under view whose text is text, or null. */
    public static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
