/*
 * Checks through the UI the sku sheet of a goods with two spec groups, colour and size. The sheet
 * must offer both groups and disable a size with no stock in the picked colour. It must also show
 * the picked sku's price and add exactly that sku to the cart. The goods page and cart are opened
 * by the router and built from the started intents. withText finds an option by its exact text,
 * and texts gathers what a view tree shows.
 */
package com.lorroro.m.ui.trade.mall.skuFilter;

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
import com.lorroro.m.ui.trade.mall.shoppingCart.ShoppingCartActivity;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The goods page's sku sheet: a goods with colours and sizes offers them; the sku picked by its colour and size goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class SkuFilterTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theSkuPickedByColourAndSizeGoesIntoTheCart() throws Exception {
        TestHost.startSignedIn();
        // a user with a bound phone (the goods page sends one without to the phone binding first)
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000001";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        // Drains intents left by sign-in, so the next started intent taken below is the goods
        // page's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("棉麻四件套"), 0, null);
        MallGoodsDetailActivity goods = Robolectric.buildActivity(MallGoodsDetailActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(goods.findViewById(R.id.recycler_view)).contains("棉麻四件套"));

        goods.findViewById(R.id.tv_cart).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // The wait holds until the sheet's view also shows the 灰蓝 option, so the options are
        // present before they are read or clicked.
        TestHost.idleUntil(() -> (sheet[0] = (DialogFragment) goods.getSupportFragmentManager()
                .findFragmentByTag(SkuFilterFragment.class.getSimpleName())) != null && sheet[0].getView() != null
                && withText(sheet[0].getView(), "灰蓝") != null);
        String shown = texts(sheet[0].getView());
        assertTrue(shown, shown.contains("颜色") && shown.contains("米白") && shown.contains("尺寸") && shown.contains("1.5米"));
        withText(sheet[0].getView(), "灰蓝").performClick();
        // With 灰蓝 picked, the 1.5米 option must be disabled, so the size is picked as 1.8米 instead.
        assertTrue("灰蓝 1.5米 has no stock", !withText(sheet[0].getView(), "1.5米").isEnabled());
        withText(sheet[0].getView(), "1.8米").performClick();
        // Once both specs are picked, the sheet shows 349, the price of that sku.
        assertTrue(texts(sheet[0].getView()), texts(sheet[0].getView()).contains("349"));
        sheet[0].getView().findViewById(R.id.tvConfirm).performClick();

        RouterBase.toShoppingCart("test", null);
        Intent next = TestHost.nextStarted();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        View list = cart.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> texts(list).contains("棉麻四件套"));
        shown = texts(list);
        // The cart line must carry the picked specs 灰蓝 1.8米 with its price and nothing with 米白, so
        // only the picked sku went in.
        assertTrue(shown, shown.contains("织物小铺") && shown.contains("灰蓝 1.8米") && shown.contains("¥349.00") && !shown.contains("米白"));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. A text that only
     * contains it does not match, so "1.5米" is not found inside a longer label. The loop's
     * condition also checks for a ViewGroup, so a leaf that does not match gives null.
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
     * Each TextView's text and a newline, gathered depth first in child order, so a plain contains
     * check can look across a whole subtree.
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
