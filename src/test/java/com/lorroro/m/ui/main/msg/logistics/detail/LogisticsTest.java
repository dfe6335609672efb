/*
 * A Robolectric test that buys one goods through the server's HTTP API as the signed-in user, and
 * has the server mark the order paid and shipped. It then checks two screens. The order list must
 * show the goods, its shop and the sent state. The logistics page for the order's package must
 * show the courier, the tracking number and both stations. call sends requests with the user's
 * cookie and returns the data object, open checks that the route started the expected screen and
 * builds it, and texts flattens a view tree for matching.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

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
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.orderCenter.orderlist.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** A bought goods that the shop sent: my orders (/oder/list) show it as sent, its logistics page (/mall/logistics) the courier's stations. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    /**
     * Set once per class; used for the account token and goods id, and to mark the order paid and
     * shipped.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aSentOrderShowsInMyOrdersAndItsLogistics() throws Exception {
        TestHost.startSignedIn();
        // getNextStartedActivity removes the intent it returns, so this empty loop discards every
        // intent the sign-in started before the routes below run.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        String token = server.account("13800000001")[1];
        String goodsId = server.goodsId("实木换鞋凳");
        // A null form makes this a GET; the first sku of the goods is the one bought.
        String skuId = call("sku/list?goods_id=" + goodsId, null, token).getAsJsonArray("sku_info").get(0).getAsJsonObject().get("sku_id").getAsString();
        // The sku list goes as URL-encoded JSON with a quantity of one; the sku_token answered is
        // what order/create takes.
        String skuToken = call("order/confirm", "sku_list=" + URLEncoder.encode("[{\"sku_id\":\"" + skuId + "\",\"buy_num\":1}]", "UTF-8"), token)
                .get("sku_token").getAsString();
        // An address is saved first because order/create needs its id as accept_id.
        String acceptId = call("address/save", "accept_name=" + URLEncoder.encode("小林", "UTF-8") + "&area_code=330106&mobile=13800000001&info_address="
                + URLEncoder.encode("文三路1号", "UTF-8"), token).get("address_id").getAsString();
        String orderNo = call("order/create", "sku_token=" + skuToken + "&accept_id=" + acceptId, token).get("order_no").getAsString();
        server.paid(orderNo);
        // ship takes the courier, tracking number and two station texts, and returns the package
        // id that the logistics route needs.
        String packageId = server.ship(orderNo, "顺丰速运", "SF1001", "杭州分拨中心已揽收", "派送中，快递员电话见上");

        Router.toOrderList("test", 0, null);
        Activity orders = open(OrderListActivity.class);
        TestHost.idleUntil(() -> texts(orders.getWindow().getDecorView()).contains("实木换鞋凳"));
        String shown = texts(orders.getWindow().getDecorView());
        // The whole flattened text is the failure message, so a failing run shows what the screen
        // held.
        assertTrue(shown, shown.contains("实木换鞋凳") && shown.contains("木作小店") && shown.contains("已发货"));

        Router.toLogistics("test", orderNo, packageId);
        Activity logistics = open(LogisticsActivity.class);
        // The last station's text is waited for, so the track has loaded before the other texts
        // are checked.
        TestHost.idleUntil(() -> texts(logistics.getWindow().getDecorView()).contains("派送中"));
        shown = texts(logistics.getWindow().getDecorView());
        assertTrue(shown, shown.contains("顺丰速运") && shown.contains("SF1001") && shown.contains("杭州分拨中心已揽收"));
    }

    /**
     * Fails unless the next started intent targets the given screen, then builds and sets up that
     * activity from it, so the activity gets the route's extras.
     */
    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A request of the signed-in user (its token as the app's cookie carries it): the answer's data. */
    private static JsonObject call(String path, String form, String token) throws Exception {
        // The path is appended directly to the lorroro.server property, so that base URL must end
        // with a slash.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        // With a form, the request becomes a POST with the form as its body; without one it stays
        // a GET.
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // Returns only the data member; if data is missing, the result is null.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Collects every TextView's text depth-first, one per line, in child order.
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
