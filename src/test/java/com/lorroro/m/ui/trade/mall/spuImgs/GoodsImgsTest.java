/*
 * Opens the goods' notes page through the router with a goods built by hand. It skips started
 * intents for other activities until the notes page's one, then checks the header's goods name and
 * which notes are listed and in what order.
 */
package com.lorroro.m.ui.trade.mall.spuImgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A goods' notes (/mall/imgs): the goods at the head, the notes that show it, newest first once sorted by time. */
@RunWith(RobolectricTestRunner.class)
public class GoodsImgsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theNotesThatShowTheGoodsAreListed() throws Exception {
        TestHost.startSignedIn();
        // Only the id, title and price range are set on the goods handed to the router.
        MallGoodsInfo goods = new MallGoodsInfo();
        goods.id = server.goodsId("原木茶几");
        goods.title = "原木茶几";
        // as the goods page hands it on: with the price range of its skus (399-599 in the stand-in)
        goods.actual_min_price = 399;
        goods.actual_max_price = 599;
        Router.toGoodsPhotoList("test", goods, 2, null);
        Intent next = TestHost.nextStarted();
        // Started intents for other activities are skipped until one targets GoodsImgsActivity.
        while (!GoodsImgsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = TestHost.nextStarted();
        }
        GoodsImgsActivity page = Robolectric.buildActivity(GoodsImgsActivity.class, next).setup().get();
        View list = page.findViewById(com.alvolia.commonui.R.id.recycleView);
        // Waits for the note 原木风客厅 before reading the header and the list.
        TestHost.idleUntil(() -> texts(list).contains("原木风客厅"));
        assertEquals("原木茶几", ((TextView) page.findViewById(R.id.goods_name)).getText().toString());
        String shown = texts(list);
        // 客厅无主灯 must appear before 原木风客厅 in the list's gathered text.
        assertTrue(shown, shown.indexOf("客厅无主灯") >= 0 && shown.indexOf("客厅无主灯") < shown.indexOf("原木风客厅"));
        // 玄关换鞋凳 must not be listed for this goods.
        assertTrue(shown, !shown.contains("玄关换鞋凳"));
    }

    /**
     * Unlike the copies in the other tests, this one is package-private; it gathers each
     * TextView's text and a newline, depth first.
     */
    static String texts(View view) {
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
