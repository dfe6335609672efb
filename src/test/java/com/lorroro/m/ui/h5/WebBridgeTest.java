package com.lorroro.m.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.util.Base64;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.base.webview.HhzWebViewClient;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.composition.special.SpecialItemActivity;
import com.lorroro.m.ui.wiki.GoodsWebActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * An hhz:// web link opens the web page on the stand-in's address, and the page's JS bridge call opens the comment publisher.
 * Pages with the bridge open other sites' links outside, and a certificate error is never proceeded over.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the link case first: ARouter starts screens from the first test's application
public class WebBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void linkOpensThePageWhoseBridgeReachesTheApp() throws Exception {
        Activity home = TestHost.home();
        String page = AppConstants.getDecorationOrganizationIntroduceUrl();
        // NO_WRAP keeps line breaks out of the encoded address, which would otherwise break the
        // link.
        LinkRouter.openLink(home, "hhz://urlb:" + Base64.encodeToString(page.getBytes(), Base64.NO_WRAP), "home", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(NormalMutiActionWebActivity.class.getName(), next.getComponent().getClassName());

        Activity web = Robolectric.buildActivity(NormalMutiActionWebActivity.class, next).setup().get();
        ShadowWebView shown = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.cut_price_main_wv)).getView());
        // The lorroro.server system property plus decoration/organization must equal the loaded
        // address, so AppConstants has to build the page address from that same server.
        assertEquals(System.getProperty("lorroro.server") + "decoration/organization", shown.getLastLoadedUrl());

        // what the page's script runs: hhzAnd.addComment('{"obj_id":"100005","obj_type":"note"}')
        ((BaseJsCallBack) shown.getJavascriptInterface("hhzAnd")).addComment("{\"obj_id\":\"100005\",\"obj_type\":\"note\"}");
        // The addComment call starts the comment publisher, with the JSON's obj_id passed on as
        // its mainId extra.
        Intent publisher = TestHost.nextStarted();
        assertEquals(PublicCommentActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("100005", publisher.getStringExtra("mainId"));
    }

    /** A goods page's and a special's link to another site opens outside; one to the app's own pages loads in place. */
    @Test
    public void otherSitesOpenOutsideTheBridgedPages() throws Exception {
        // Only create() is run, so the web view and its client must already be set up by onCreate
        // for the override to work.
        Activity goods = Robolectric.buildActivity(GoodsWebActivity.class, new Intent().putExtra(GoodsWebActivity.PARAM_URL, "1")).create().get();
        opensOtherSitesOutside(goods.findViewById(R.id.cut_price_main_wv));
        Activity special = Robolectric.buildActivity(SpecialItemActivity.class, new Intent().putExtra("special_id", "1")).create().get();
        opensOtherSitesOutside(special.findViewById(R.id.webview));
    }

    /**
     * Takes the page's last loaded address, asks the view's client to handle an outside https link
     * and a wiki link of the app, and checks where each one goes.
     */
    private static void opensOtherSitesOutside(WebView web) throws Exception {
        ShadowWebView shown = shadowOf((android.webkit.WebView) web.getView());
        String page = shown.getLastLoadedUrl();
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/offer");
        Intent outside = TestHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/offer", outside.getDataString());
        // The view's last load is still the page's own, so the outside link was handed to a VIEW
        // intent and never loaded in place.
        assertEquals(page, shown.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(web, AppConstants.getWikiUrl("2"));
        // An address of the app's own wiki is loaded into this same view instead of being sent
        // outside.
        assertEquals(AppConstants.getWikiUrl("2"), shown.getLastLoadedUrl());
    }

    /** A page whose certificate fails: the dialog tells the user, and its button cancels the load, never proceeds. */
    @Test
    public void sslErrorDialogCancelsTheLoad() throws Exception {
        Activity goods = Robolectric.buildActivity(GoodsWebActivity.class, new Intent().putExtra(GoodsWebActivity.PARAM_URL, "1")).create().get();
        android.webkit.WebView shown = (android.webkit.WebView) ((WebView) goods.findViewById(R.id.cut_price_main_wv)).getView();
        List<String> calls = new ArrayList<>();
        // The handler records each call in order, so the final list shows both that cancel ran for
        // each dialog and that proceed never did.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        // The error is SSL_UNTRUSTED, on a certificate whose validity begins and ends at the
        // moment it is created.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("example.org", "example.org", new Date(), new Date()), "https://example.org/");
        shadowOf(shown).getWebViewClient().onReceivedSslError(shown, handler, error); // the X5 client's dialog
        tapPositive();
        new HhzWebViewClient(null).onReceivedSslError(shown, handler, error); // the system WebView client's
        tapPositive();
        // One "cancel" per dialog: if either positive button proceeded, "proceed" would appear in
        // the list and the comparison would fail.
        assertEquals(Arrays.asList("cancel", "cancel"), calls);
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles the main looper so that any
     * work the click posts runs before the next step.
     */
    private static void tapPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
