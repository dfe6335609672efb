/*
 * Saves a phoneless server account into the cache, opens the bind-phone page from its hhz link,
 * and walks the phone, code and password screens. It then checks the server's record, the cached
 * user and the page's result Intent. A second test recreates the page and counts the fragments in
 * its container. Started activities are taken from TestHost.nextStarted and built with
 * Robolectric.
 */
package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** A user who has no phone opens the bind-phone page from its link: a phone, the code sent to it and a password bind it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Supplies accountWithoutPhone, sentCode and phoneOf, which create the account and check the
     * bind on the server side.
     */
    private static StandInServer server;

    /** The app reads its hosts once a JVM, when the application starts: the stand-in runs before that. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void phoneWithItsSentCodeAndAPasswordIsBound() throws Exception {
        Activity home = TestHost.home();
        // account[0] is the uid and account[1] the token, as the next lines copy them into the
        // user that is saved.
        String[] account = server.accountWithoutPhone("小周的家");
        HZUserInfo user = new HZUserInfo();
        user.uid = account[0];
        user.hhz_token = account[1];
        user.nick = "小周的家";
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        // LinkRouter resolves the link to BindPhoneActivity; the start is only recorded, and
        // nextStarted returns it.
        LinkRouter.openLink(home, "hhz://bind_phone", "test", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) page.findViewById(R.id.etTel)).setText("13911112222");
        page.findViewById(R.id.tvGetCode).performClick();
        String[] code = new String[1];
        // The one-element array carries the sent code out of the lambda once sentCode stops
        // returning null.
        TestHost.idleUntil(() -> (code[0] = server.sentCode("13911112222")) != null);
        ((EditText) page.findViewById(R.id.etCode)).setText(code[0]);
        // ButterKnife's click debounce, set by the get-code tap, is lifted by a post: the code can be there first
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tvNext).performClick();

        // The password field exists only after the code step is accepted, so its presence marks
        // the move to the password screen.
        TestHost.idleUntil(() -> page.findViewById(R.id.etPassword) != null);
        ((EditText) page.findViewById(R.id.etPassword)).setText("abc12345");
        page.findViewById(R.id.nextButton).performClick();
        TestHost.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        // The bind is checked in three places: the server's phone for the uid, the cached user's
        // bindPhone now "1", and the phone in the result Intent under RESULT_TEL.
        assertEquals("13911112222", server.phoneOf(account[0]));
        assertEquals("1", HHZAccountKitKt.currentUserInfo().bindPhone);
        assertEquals("13911112222", shadowOf(page).getResultIntent().getStringExtra(BindPhoneActivity.RESULT_TEL));
    }

    @Test
    public void aRecreatedPageShowsOnePhoneScreen() throws Exception {
        Activity home = TestHost.home();
        ActivityController<BindPhoneActivity> page =
                Robolectric.buildActivity(BindPhoneActivity.class, new Intent(home, BindPhoneActivity.class)).setup();
        // After recreate, restored fragments and any added again in onCreate would both sit in
        // R.id.container, so a count above one shows a duplicate phone screen.
        page.recreate();
        int screens = 0;
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container) screens++;
        }
        assertEquals(1, screens);
    }
}
