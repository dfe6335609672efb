/*
 * Drives checkout end to end against the StandInServer. The test first seeds the signed-in account
 * through direct calls: it saves an address, then puts one sku of a goods into the cart. It then
 * opens the cart, ticks that goods, presses go_pay and checks the confirm page. Submitting there
 * must start CashierActivity, and the order number that intent carries is looked up again through
 * call to check the stored order. The call, open, rowOf and texts helpers are shared statics of
 * CashierTest.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.call;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.open;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.rowOf;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.trade.mall.shoppingCart.ShoppingCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import server.StandInServer;

/** The cart's 结算 opens the confirm page (/mall/settleCenter/confirmOrder) with the user's address; 提交订单 makes the order and opens the cashier. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theCartSettlesOnTheConfirmPageWithTheAddress() throws Exception {
        TestHost.startSignedIn();
        // Empties Robolectric's queue of started activities, so the intents taken later are the
        // ones this test starts and not those left by sign-in.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The second element of the account entry is the token handed to every call below.
        String token = server.account("13800000001")[1];
        call("address/save", "accept_name=" + URLEncoder.encode("小林", "UTF-8") + "&area_code=330106&mobile=13800000001&info_address="
                + URLEncoder.encode("文三路1号", "UTF-8"), token);
        // Takes the first sku of the goods, so the cart line has a concrete sku id.
        String skuId = call("sku/list?goods_id=" + server.goodsId("实木换鞋凳"), null, token).getAsJsonArray("sku_info").get(0).getAsJsonObject()
                .get("sku_id").getAsString();
        call("cart/addToCart", "buy_num=1&sku_id=" + skuId, token);

        RouterBase.toShoppingCart("test", null);
        Activity cart = open(ShoppingCartActivity.class);
        View list = cart.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> texts(list).contains("实木换鞋凳"));
        // The row's checkbox is ticked before 结算 so that this line is the one settled.
        rowOf(list, "实木换鞋凳").findViewById(R.id.single_checkBox).performClick();
        cart.findViewById(R.id.go_pay).performClick(); // 结算
        Activity confirm = open(ConfirmOrderActivity.class);
        // Waits for the address text, which arrives after the page opens; the name, goods and shop
        // are then read from the same window.
        TestHost.idleUntil(() -> texts(confirm.getWindow().getDecorView()).contains("文三路1号"));
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小林") && shown.contains("实木换鞋凳") && shown.contains("木作小店"));

        confirm.findViewById(R.id.tvSubmit).performClick();
        Intent cashier = TestHost.nextStarted();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier intent's orderNum extra names the order; the stored order must have status
        // 10 and carry the saved address' name.
        JsonObject order = call("order/detail?order_no=" + cashier.getStringExtra("orderNum"), null, token);
        assertEquals(10, order.get("status").getAsInt());
        assertEquals("小林", order.getAsJsonObject("accept_info").get("accept_name").getAsString());
    }

}
