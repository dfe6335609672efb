/*
 * Signs in on the home screen and opens settings, then taps sign-out and confirms it in the
 * dialog. Afterwards it checks both the account kit's logged-in flag and the account cache. The
 * while loop drops intents recorded before the settings one, so SettingActivity is built from its
 * own intent. The login page is read from the next intent after sign-out.
 */
package com.lorroro.m.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 退出登录 on the settings page, confirmed, signs the user out: the app's account cache is empty and the login page opens. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void signOutEmptiesTheAccountAndOpensTheLoginPage() throws Exception {
        Activity home = TestHost.home();
        TestHost.online(home);
        // Sign-out must begin from a signed-in account, or the later not-logged-in checks would
        // prove nothing.
        assertTrue(HHZAccountKitKt.isLoggedIn());
        SettingActivity.LauncActivityForResult(home); // the me tab's settings button
        Intent next;
        // The assignment in the condition does all the work, so the body is empty; each pass
        // discards one earlier intent.
        while (!SettingActivity.class.getName().equals((next = TestHost.nextStarted()).getComponent().getClassName())) {
            // what the start opened before
        }
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();

        settings.findViewById(R.id.tv_out).performClick();
        // getLatestDialog returns the last dialog shown, here the confirm box the sign-out tap
        // opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_one).performClick();
        TestHost.idleUntil(() -> !HHZAccountKitKt.isLoggedIn());
        assertFalse(HHZAccountKitKt.isLoggedIn());
        assertNull(AccountCacheManager.INSTANCE.getUserInfo());
        // Only a class name containing "Login" is required, so any login activity passes.
        String login = TestHost.nextStarted().getComponent().getClassName();
        assertTrue(login, login.contains("Login"));
    }
}
