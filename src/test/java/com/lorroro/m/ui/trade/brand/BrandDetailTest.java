package com.lorroro.m.ui.trade.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.brand.adapter.BrandWaterFallAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * A brand's page (/brand/detail) shows the brand account and its brand as the stand-in keeps them, and under 住友说 the other
 * users' notes that show its goods (Brand/CardList). On a phone's height: Robolectric's
 * default screen (470dp, each text line 41dp in its legacy graphics) puts the 住友说 rows under the page's head off the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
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
        // 住友说: the first rows shown on the page are the seeded notes that show the shop's bench and tea table
        TestHost.idleUntil(() -> said(root).contains("玄关换鞋凳") && said(root).contains("客厅无主灯"));
        assertTrue(shown, shown.contains("住友说"));
        assertTrue(said(root), said(root).contains("玄关换鞋凳") && said(root).contains("客厅无主灯"));
    }

    /** The texts that the 住友说 list's rows show on screen (a row of no height, or outside the list, shows none). */
    private static String said(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BrandWaterFallAdapter) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                out.append(shown(((RecyclerView) view).getChildAt(i)));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(said(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String shown(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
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
