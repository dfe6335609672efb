/*
 * Walks the goods page through the UI. The router starts it for a goods of the StandInServer, and
 * the built page's list must show the title and price range. The coupon row is then scrolled into
 * the list to read its coupons. 立即购买 raises the sku sheet, where picking 胡桃色 and then 大号 must show
 * that sku's price. On confirm it must start ConfirmOrderActivity with that sku as the first entry
 * of its entryParams.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The goods page (/spu/MallGoodsDetail) opens through the router and shows the stand-in's goods with its price range and its coupons; 立即购买's sheet offers its sizes, and 大号 picked goes to the order with its price. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theGoodsPageShowsTheGoodsOfTheServer() throws Exception {
        TestHost.startSignedIn();
        // Clears earlier started intents, so the next one read is the router's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("原木茶几"), 0, null);
        // Reads the router's intent straight from Robolectric's queue and checks that it targets
        // the goods page before building the page from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MallGoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        MallGoodsDetailActivity page = Robolectric.buildActivity(MallGoodsDetailActivity.class, next).setup().get();
        View list = page.findViewById(R.id.recycler_view);
        TestHost.idleUntil(() -> texts(list).contains("原木茶几"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("原木茶几"));
        assertTrue(shown, shown.contains("399-599"));
        // the coupons that the goods' shop and the platform hand out, in the row under the goods' head
        ((RecyclerView) list).scrollToPosition(1);
        TestHost.idleUntil(() -> texts(list).contains("满300减30"));
        shown = texts(list);
        assertTrue(shown, shown.contains("满300减30") && shown.contains("满100减10"));

        // 立即购买: the sku sheet offers the goods' colour and sizes; 胡桃色 大号 picked shows its price and is the one bought
        page.findViewById(R.id.tv_buy).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // Waits for the sheet fragment, its view and the 大号 option before any option is clicked.
        TestHost.idleUntil(() -> (sheet[0] = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(SkuFilterFragment.class.getSimpleName())) != null && sheet[0].getView() != null
                && withText(sheet[0].getView(), "大号") != null);
        // The sheet also offers 小号, so more than one size is listed.
        assertTrue(texts(sheet[0].getView()), withText(sheet[0].getView(), "小号") != null);
        withText(sheet[0].getView(), "胡桃色").performClick();
        withText(sheet[0].getView(), "大号").performClick();
        shown = texts(sheet[0].getView());
        // Once both are picked, the sheet shows the 599 price and the picked specs as one text.
        assertTrue(shown, shown.contains("599") && shown.contains("胡桃色 大号"));
        sheet[0].getView().findViewById(R.id.tvConfirm).performClick();
        Intent order = TestHost.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The sku chosen in the sheet reaches the order page as the first item of the entryParams
        // parcel, with the specs as its sku_desc.
        ConfirmOrderActivity.EntryParams entry = order.getParcelableExtra("entryParams");
        assertEquals("胡桃色 大号", entry.sku_list.get(0).sku_desc);
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals text, or null.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins every TextView's text in the tree, with a newline after each, in child order.
     */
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
