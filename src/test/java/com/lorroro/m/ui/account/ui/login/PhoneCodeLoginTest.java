/*
 * Drives the app from its launcher activity through the phone-code login screen against the server
 * that startServer obtains, then checks the user cached by AccountCacheManager. Robolectric
 * records an activity start without performing it, so each step that opens a screen is followed by
 * nextStarted, and the Intent it returns is built into the next activity by hand. Both tests share
 * the server and the application state of one JVM, so each first clears the cached user. The
 * server's sentCode is polled for the code that the get-code tap caused to be sent.
 */
package com.lorroro.m.ui.account.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.account.viewmodel.LoginViewModel;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/** Without a saved user the launcher opens login; a phone number and the code sent to it sign in and lead home. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeLoginTest {

    /**
     * Set once for the class; sentCode on it returns the code sent to a phone, or null until one
     * has been sent.
     */
    private static StandInServer server;

    /** The app reads its hosts once a JVM: a stand-in that an earlier test started here stays the app's server. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
        assertNotNull("the app's server " + System.getProperty("lorroro.server") + " was not started in this JVM", server);
    }

    @Test
    public void phoneAndSentCodeSignInAndOpenTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        idle(); // no user: one that an earlier test in this JVM saved is signed out once the application has read it
        // Cleared after idling, so the launcher activity finds no user and goes to login.
        AccountCacheManager.INSTANCE.clearUserInfo();
        // Both preference flags are written before the launcher activity is built, so they are
        // already set when it starts.
        SpUtils.putBoolean(context, "pop_show_private_toast_v4", true);
        SpUtils.putBoolean(context, "show_private_check", true);
        TestHost.bindRoomInvalidationService(context);

        // The launcher activity class is looked up through the package manager and built with the
        // launcher Intent, as a real launch would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idle();
        // Switches the login screen to phone entry and idles so its views exist before the
        // agreement row is tapped.
        login.findViewById(R.id.lin_phone).performClick();
        idle();
        login.findViewById(R.id.llProtocol).performClick(); // the login screen asks for the agreement again
        ((EditText) login.findViewById(R.id.etTel)).setText("13912345678");
        login.findViewById(R.id.tvGetCode).performClick();
        String code = null;
        // Up to 50 rounds of idle, each 100 ms of real sleep plus 500 ms of looper time, so the
        // wait ends after about 30 s of sleep and simulated time combined.
        for (int i = 0; i < 50 && code == null; i++) {
            idle();
            code = server.sentCode("13912345678");
        }
        assertNotNull("no code was sent", code);
        ((EditText) login.findViewById(R.id.etVerifyCode)).setText(code);
        // tvNext submits the phone and the code; the start of HomepageActivity that follows is
        // picked up by nextStarted.
        login.findViewById(R.id.tvNext).performClick();

        next = nextStarted(login);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        // The cached user now holds a token from the server and the phone that was typed.
        assertNotNull(AccountCacheManager.INSTANCE.getUserInfo().hhz_token);
        assertEquals("13912345678", AccountCacheManager.INSTANCE.getUserInfo().phone);
    }

    @Test
    public void wrongCodeGetsTheServersMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        idle();
        AccountCacheManager.INSTANCE.clearUserInfo();
        TestHost.bindRoomInvalidationService(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(splash)).setup().get();
        LoginViewModel viewModel = new ViewModelProvider(login).get(LoginViewModel.class);
        // Setting the page-jump value directly switches LoginActivity to the verify-code page
        // without tapping its link.
        viewModel.getPageJumpLiveData().setValue("toVerifyCodeLogin"); // what 验证码登录 does
        View[] page = new View[1];
        // The one-element array lets the lambda hand out the view it found; the condition holds
        // once LoginVerifyCodeFragment is resumed with a view.
        TestHost.idleUntil(() -> (page[0] = shown(login, LoginVerifyCodeFragment.class)) != null);
        page[0].findViewById(R.id.llProtocol).performClick();
        ((EditText) page[0].findViewById(R.id.etTel)).setText("13912340000");
        page[0].findViewById(R.id.tvGetCode).performClick();
        String[] code = new String[1];
        TestHost.idleUntil(() -> (code[0] = server.sentCode("13912340000")) != null);
        ((EditText) page[0].findViewById(R.id.etVerifyCode)).setText("000000".equals(code[0]) ? "111111" : "000000");
        page[0].findViewById(R.id.tvNext).performClick();

        // Both channels are checked: the view model's error keeps the server's text, while the
        // toast shows a different fixed text.
        TestHost.idleUntil(() -> viewModel.getErrorLiveData().getValue() != null);
        assertEquals("验证码错误", viewModel.getErrorLiveData().getValue().getMessage());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the root view of the first fragment of the given class that is resumed and has a
     * view, or null; callers poll it until the page switch has finished.
     */
    private static View shown(LoginActivity login, Class<? extends Fragment> page) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isResumed() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // The real sleep lets work on other threads advance, then the paused main looper runs
        // every task due within the next 500 ms of simulated time.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Checks the activity first and then the application context, because a start made from a
     * non-activity context is recorded on the application. Polls up to 30 rounds of idle and fails
     * the test if nothing was started.
     */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was opened", next);
        return next;
    }
}
