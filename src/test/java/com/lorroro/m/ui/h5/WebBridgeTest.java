package com.lorroro.m.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** An hhz:// web link opens the web page on the stand-in's address, and the page's JS bridge call opens the comment publisher. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void linkOpensThePageWhoseBridgeReachesTheApp() throws Exception {
        Activity home = TestHost.home();
        String page = AppConstants.getDecorationOrganizationIntroduceUrl();
        LinkRouter.openLink(home, "hhz://urlb:" + Base64.encodeToString(page.getBytes(), Base64.NO_WRAP), "home", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(NormalMutiActionWebActivity.class.getName(), next.getComponent().getClassName());

        Activity web = Robolectric.buildActivity(NormalMutiActionWebActivity.class, next).setup().get();
        ShadowWebView shown = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.cut_price_main_wv)).getView());
        assertEquals(System.getProperty("lorroro.server") + "decoration/organization", shown.getLastLoadedUrl());

        // what the page's script runs: hhzAnd.addComment('{"obj_id":"100005","obj_type":"note"}')
        ((BaseJsCallBack) shown.getJavascriptInterface("hhzAnd")).addComment("{\"obj_id\":\"100005\",\"obj_type\":\"note\"}");
        Intent publisher = TestHost.nextStarted();
        assertEquals(PublicCommentActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("100005", publisher.getStringExtra("mainId"));
    }
}
