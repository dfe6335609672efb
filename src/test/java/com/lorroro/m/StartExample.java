package com.lorroro.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, with Robolectric doing the host's part: it creates the application that the manifest names,
 * launches the launcher activity, follows the activities it starts until the home screen shows, and
 * prints what that screen shows. It first leaves what an earlier run would have: the privacy policy accepted and a
 * signed-in user (uid and token from -Dstart.uid / -Dstart.token), so the splash screen goes on to the home screen.
 *   mvn -B test -Dtest=StartExample [-Dlorroro.server=http://127.0.0.1:8080/] [-Dstart.picture=target/start.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void launcherGoesOnToTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // what an earlier run on this device left: the privacy policy accepted and a signed-in user
        for (String consent : new String[] {"pop_show_private_toast_v4", "show_private_check",
                "show_private_check_in_splash", "has_show_private"}) {
            SpUtils.putBoolean(context, consent, true);
        }
        HZUserInfo user = new HZUserInfo();
        user.uid = System.getProperty("start.uid", "1001");
        user.nick = "start";
        user.hhz_token = System.getProperty("start.token", "start-example");
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        TestHost.bindRoomInvalidationService(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        Activity activity = launch(intent);
        // the splash screen waits (at most a few seconds, and for its requests on background threads) and then
        // opens the next screen
        for (int i = 0; i < 20 && !activity.getClass().getSimpleName().equals("HomepageActivity"); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) activity = launch(next);
        }
        // the home tab's feed comes from a background request and binds on a later frame
        for (int i = 0; i < 3; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(screen, "");
        String picture = System.getProperty("start.picture");
        if (picture != null && screen.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + picture);
        }
        assertEquals("com.lorroro.m.ui.homepage.HomepageActivity", activity.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException notAResource) {
            // an id made at run time
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
