/*
 * Checks two ways into the shop goods list: from a goods page's shop row, and from an intent built
 * with ARouter and passed through a Parcel. In both cases the list must show 原木茶几 and 实木换鞋凳, two
 * goods the server holds. The server handle kept from class setup lets the first test look up a
 * goods id by name.
 */
package com.lorroro.m.ui.trade.mall.goodsList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The goods page's shop row opens the shop's goods (/mall/goods/list, list type 1), as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsListTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theShopRowOpensTheShopsGoods() throws Exception {
        TestHost.startSignedIn();
        // Drains earlier started intents, so the next one read is the goods page the router
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("原木茶几"), 0, null);
        // The goods page is built from the intent the router just started; the drain above leaves
        // it at the head of the queue.
        MallGoodsDetailActivity page = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The goods name appearing in recycler_view shows the detail has loaded, and only then is
        // the shop row clicked.
        TestHost.idleUntil(() -> texts(page.findViewById(R.id.recycler_view)).contains("原木茶几"));
        page.findViewById(R.id.ll_shop).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(MallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        MallGoodsListActivity shop = Robolectric.buildActivity(MallGoodsListActivity.class, next).setup().get();
        View root = shop.getWindow().getDecorView();
        // The wait covers only 实木换鞋凳; the assertion then also needs 原木茶几, so meeting the condition
        // does not by itself pass the test.
        TestHost.idleUntil(() -> texts(root).contains("实木换鞋凳"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("原木茶几") && shown.contains("实木换鞋凳"));
    }

    @Test
    public void theShopsGoodsShowWhenTheIntentIsParcelled() throws Exception {
        Activity home = TestHost.home();
        // the list's params as Router.openShop gives them (the stand-in's shop s1, list type 1), through a Parcel as between processes
        ARouter.getInstance().build("/mall/goods/list")
                .withParcelable("entryParams", new GoodsListEntryParams().setShop_id("s1").setListType(1)).navigation(home);
        Parcel parcel = Parcel.obtain();
        // Writing the started intent into a Parcel and reading it back checks that entryParams
        // survives marshalling, not only in-memory passing.
        shadowOf(home).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first byte written instead of from
        // past the end.
        parcel.setDataPosition(0);
        MallGoodsListActivity shop = Robolectric.buildActivity(MallGoodsListActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        View root = shop.getWindow().getDecorView();
        TestHost.idleUntil(() -> texts(root).contains("实木换鞋凳"));
        assertTrue(texts(root), texts(root).contains("原木茶几") && texts(root).contains("实木换鞋凳"));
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
