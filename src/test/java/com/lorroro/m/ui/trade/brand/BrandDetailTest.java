package com.lorroro.m.ui.trade.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A brand's page (/brand/detail) shows the brand account and its brand as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class BrandDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aBrandsPageShowsTheBrand() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toBrandDetail("test", server.account("13900000001")[0]);
        Intent next = TestHost.nextStarted();
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        BrandDetailActivity page = Robolectric.buildActivity(BrandDetailActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        TestHost.idleUntil(() -> texts(root).contains("一块木头做到底"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("木作小店") && shown.contains("一块木头做到底"));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
