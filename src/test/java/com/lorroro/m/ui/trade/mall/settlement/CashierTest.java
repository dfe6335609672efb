/*
 * Places an order for 实木换鞋凳 through direct HTTP calls to the server, then drives the UI from my
 * orders to the cashier. Choosing 支付宝 and tapping 支付 must end in a dialog offering to pay again,
 * and the order detail must still show 等待付款. The order number returned by order/create links the
 * API side to the UI, since the cashier's intent must carry it as orderNum.
 * ConfirmOrderNewAddressTest imports call, open, rowOf and texts from here.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.OrderDetailActivity;
import com.lorroro.m.ui.trade.mall.orderCenter.orderlist.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/**
 * The cashier (/mall/settleCenter/cashier) of an order waiting for payment, opened by its 去付款 in my orders: it lists the ways to
 * pay; 支付宝 hands the order to the pay platform, which doesn't pay here, so the cashier offers to pay again and the order still waits.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /**
     * Kept from class setup for the account and goods-id lookups in the test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void payingThroughThePlatformLeavesTheOrderUnpaid() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Element 1 of the account array is the token the requests send in their cookie; the phone
        // number must be one the server knows.
        String token = server.account("13800000001")[1];
        // sku/list is sent with no form, so it is a GET; the first entry of sku_info is the one
        // ordered.
        String skuId = call("sku/list?goods_id=" + server.goodsId("实木换鞋凳"), null, token).getAsJsonArray("sku_info").get(0).getAsJsonObject()
                .get("sku_id").getAsString();
        // The sku list is JSON inside a form field, so it is URL-encoded:
        // [{"sku_id":"<id>","buy_num":1}] is escaped as a whole. The sku_token that comes back is
        // what order/create receives in place of the list.
        String skuToken = call("order/confirm", "sku_list=" + URLEncoder.encode("[{\"sku_id\":\"" + skuId + "\",\"buy_num\":1}]", "UTF-8"), token)
                .get("sku_token").getAsString();
        // An address is saved first because order/create is given its address_id as accept_id.
        String acceptId = call("address/save", "accept_name=" + URLEncoder.encode("小林", "UTF-8") + "&area_code=330106&mobile=13800000001&info_address="
                + URLEncoder.encode("文三路1号", "UTF-8"), token).get("address_id").getAsString();
        String orderNo = call("order/create", "sku_token=" + skuToken + "&accept_id=" + acceptId, token).get("order_no").getAsString();

        Router.toOrderList("test", 0, null);
        Activity orders = open(OrderListActivity.class);
        TestHost.idleUntil(() -> withText(orders.getWindow().getDecorView(), "实木换鞋凳") != null);
        View goPay = null;
        // Climbs from the goods name through its ancestors until one holds tvGoPay, which finds
        // the 去付款 of the row showing that goods without relying on the row's layout.
        for (View row = withText(orders.getWindow().getDecorView(), "实木换鞋凳"); goPay == null; row = (View) row.getParent()) {
            goPay = row.findViewById(R.id.tvGoPay);
        }
        goPay.performClick(); // 去付款
        Intent next = TestHost.nextStarted();
        // Checks that the cashier receives the order made above, not some other order.
        assertEquals(orderNo, next.getStringExtra("orderNum"));
        Activity cashier = Robolectric.buildActivity(CashierActivity.class, next).setup().get();
        TestHost.idleUntil(() -> withText(cashier.getWindow().getDecorView(), "支付宝") != null);
        View alipay = withText(cashier.getWindow().getDecorView(), "支付宝");
        // The 支付宝 label itself may have no click listener, so the nearest ancestor that has one is
        // clicked as the payment option.
        while (!alipay.hasOnClickListeners()) {
            alipay = (View) alipay.getParent();
        }
        alipay.performClick();
        cashier.findViewById(R.id.lin_pay).performClick(); // 支付
        // getLatestDialog gives the most recently created dialog; the isShowing check also
        // requires that dialog to be on screen.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("出了点问题，订单没有支付成功，是否重新支付？", message.getText().toString());

        // The order list activity is passed as the starting context, and open then builds the
        // detail from the intent that this starts.
        Router.toOrderDetail("test", orderNo, null, orders, 0);
        Activity detail = open(OrderDetailActivity.class);
        TestHost.idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("等待付款"));
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("等待付款"));
    }

    private static TextView withText(View view, String text) {
        // Only shown views match, and contentEquals compares the whole text, so a hidden copy of a
        // label, or a longer text that contains it, is skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth first in child order, and the first match wins; the instanceof test in the loop
        // condition ends the loop at once for a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row (a direct child) that shows the text. */
    static View rowOf(View list, String text) {
        // Checks only direct children, so a match nested deeper returns the child that holds it;
        // with no match it gives null.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        return null;
    }

    static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        // Fails the test if the started intent targets another screen, before an activity of the
        // wrong class is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A request of the signed-in user (its token as the app's cookie carries it): the answer's data. */
    static JsonObject call(String path, String form, String token) throws Exception {
        // The path is appended to the lorroro.server system property as it stands, with no
        // separator added between them.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        if (form != null) {
            // Writing a body after setDoOutput(true) makes HttpURLConnection send a POST; with no
            // form the request stays a GET.
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // Only the answer's data object is returned, and an answer without one gives null;
            // getInputStream throws on an HTTP error status.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text ends with a newline, so a substring check can't span two views.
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
