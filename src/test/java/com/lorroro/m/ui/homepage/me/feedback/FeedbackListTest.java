package com.lorroro.m.ui.homepage.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.setting.SettingActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings page's 帮助与反馈 opens the help page, which shows the feedback form at the stand-in's address, without the user's token. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void settingsHelpOpensTheFeedbackForm() throws Exception {
        Activity home = TestHost.home();
        SettingActivity.LauncActivityForResult(home); // the me page's settings icon
        Activity settings = Robolectric.buildActivity(SettingActivity.class, TestHost.nextStarted()).setup().get();
        settings.findViewById(R.id.rlHelp).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(FeedbackListActivity.class.getName(), next.getComponent().getClassName());

        Activity help = Robolectric.buildActivity(FeedbackListActivity.class, next).setup().get();
        assertEquals("帮助与反馈", ((TextView) help.findViewById(R.id.vh_tv_title)).getText().toString());
        WebView web = help.findViewById(R.id.webView);
        assertEquals(System.getProperty("lorroro.server") + "form/f99d0d06358344898febb2fe9489a435",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // the signed-in user's session token is not in the user agent, which the form's site (and every other) is sent
        assertFalse(HHZAccountKitKt.currentUserToken().isEmpty());
        assertFalse(web.getSettings().getUserAgentString().contains(HHZAccountKitKt.currentUserToken()));
    }
}
