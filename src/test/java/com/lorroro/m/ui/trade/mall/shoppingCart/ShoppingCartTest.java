/*
 * Checks the cart against what the goods page put into it, all through the UI. The router opens
 * the goods page, its cart button raises the sku sheet, and confirming the sheet's default pick
 * adds a line. The cart is then opened twice. The first time the line's shop, sku and price are
 * read. The second time, after + is pressed, the test checks that the raised count is what a
 * freshly loaded cart shows, not only what the first list showed. rowOf and texts read the list by
 * its visible text.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The shopping cart (/shoppingCart/List): a goods put in the cart on its goods page shows there with its sku and price; + raises its count. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theCartListsWhatTheGoodsPagePutInIt() throws Exception {
        TestHost.startSignedIn();
        // a user with a bound phone (the goods page sends one without to the phone binding first)
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000001";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        // Drains intents left by sign-in, so the next started intent taken below is the goods
        // page's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("实木换鞋凳"), 0, null);
        // Each page is built from the intent the router started, so the extras it reads are the
        // ones the router set.
        MallGoodsDetailActivity goods = Robolectric.buildActivity(MallGoodsDetailActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(goods.findViewById(R.id.recycler_view)).contains("实木换鞋凳"));

        goods.findViewById(R.id.tv_cart).performClick();
        // A one-slot array lets the polling lambda keep the fragment it finds, since a lambda
        // cannot assign a local variable.
        DialogFragment[] sheet = new DialogFragment[1];
        // The sheet is looked up by the tag of its class's simple name and counts as ready only
        // once its view exists.
        TestHost.idleUntil(() -> (sheet[0] = (DialogFragment) goods.getSupportFragmentManager()
                .findFragmentByTag(SkuFilterFragment.class.getSimpleName())) != null && sheet[0].getView() != null);
        // Confirms whatever sku the sheet starts with.
        sheet[0].getView().findViewById(R.id.tvConfirm).performClick();

        RouterBase.toShoppingCart("test", null);
        Intent next = TestHost.nextStarted();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        View list = cart.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> texts(list).contains("实木换鞋凳"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("木作小店"));
        assertTrue(shown, shown.contains("实木换鞋凳"));
        assertTrue(shown, shown.contains("原木色"));
        // The line's price is shown with a ¥ sign and two decimals.
        assertTrue(shown, shown.contains("¥259.00"));

        // + on the line: the count the server keeps, as the cart shows it when opened again
        View row = rowOf(list, "实木换鞋凳");
        // The count before + is read from the row, so the test does not depend on how many the
        // cart held already.
        int before = Integer.parseInt(((TextView) row.findViewById(R.id.goods_Num)).getText().toString());
        row.findViewById(R.id.increase_goods_Num).performClick();
        // contentEquals compares the expected string with the TextView's CharSequence text; the
        // row is looked up anew on every poll.
        TestHost.idleUntil(() -> String.valueOf(before + 1).contentEquals(((TextView) rowOf(list, "实木换鞋凳").findViewById(R.id.goods_Num)).getText()));
        // A fresh cart page loads the line again, so the count seen there is the one the server
        // kept.
        RouterBase.toShoppingCart("test", null);
        ShoppingCartActivity again = Robolectric.buildActivity(ShoppingCartActivity.class, TestHost.nextStarted()).setup().get();
        View listAgain = again.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> rowOf(listAgain, "实木换鞋凳") != null);
        assertEquals(String.valueOf(before + 1), ((TextView) rowOf(listAgain, "实木换鞋凳").findViewById(R.id.goods_Num)).getText().toString());
    }

    /** The list's row (a direct child) that shows the text. */
    private static View rowOf(View list, String text) {
        // Only direct children are searched and the first match is returned. With a RecyclerView
        // those children are the rows currently laid out, so a row that is not laid out gives
        // null.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Gathers a view tree's texts depth first in child order, each TextView's text followed by a
     * newline; for a row holding TextViews "A" and "B" it returns "A\nB\n".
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
