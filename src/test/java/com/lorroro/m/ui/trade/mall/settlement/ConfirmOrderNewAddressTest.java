/*
 * Fills the cart through the server's API, then follows the UI from the cart through the confirm
 * page to the address editor and back. The editor's area picker is walked province, city, county,
 * with a return to the province tab in between to check that the city underline is hidden. The
 * saved address is checked in the server's address/allList answer, and again in the order the
 * confirm page submits, read back through order/detail. answer returns a raw response body where
 * CashierTest.call keeps only its data.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.call;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.open;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.rowOf;
import static com.lorroro.m.ui.trade.mall.settlement.CashierTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.mall.acceptManage.EditAccepInfoActivity;
import com.lorroro.m.ui.trade.mall.acceptManage.EditAcceptInfoFragment;
import com.lorroro.m.ui.trade.mall.shoppingCart.ShoppingCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/**
 * With no delivery address, the confirm page's 添加收货地址 opens the address editor, whose 所在地区 picker goes from the province
 * to the city to the county (the area file's; back on the province tab only that tab is underlined); the saved address
 * carries the county's code, comes back to the confirm page and goes into the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderNewAddressTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aNewAddressIsMadeThroughTheAreaPicker() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Element 1 of the account array is the token used as the cookie for the API calls.
        String token = server.account("13800000001")[1];
        String skuId = call("sku/list?goods_id=" + server.goodsId("实木换鞋凳"), null, token).getAsJsonArray("sku_info").get(0).getAsJsonObject()
                .get("sku_id").getAsString();
        // The item is added through the API, so the cart screen is used only to select it and
        // press 结算.
        call("cart/addToCart", "buy_num=1&sku_id=" + skuId, token);
        RouterBase.toShoppingCart("test", null);
        FragmentActivity cart = (FragmentActivity) open(ShoppingCartActivity.class);
        View list = cart.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> texts(list).contains("实木换鞋凳"));
        // The row's checkbox selects the item before 结算 is clicked.
        rowOf(list, "实木换鞋凳").findViewById(R.id.single_checkBox).performClick();
        cart.findViewById(R.id.go_pay).performClick(); // 结算
        FragmentActivity confirm = (FragmentActivity) open(ConfirmOrderActivity.class);
        // A one-element array lets the lambda store the view it finds, since a lambda can't assign
        // a local variable; the click below reuses that view.
        TextView[] prompt = new TextView[1];
        // The assignment happens inside the condition, so prompt[0] holds the view from the last
        // check, the one that passed.
        TestHost.idleUntil(() -> (prompt[0] = confirm.findViewById(R.id.tvAddAcceptInfo)) != null && prompt[0].isShown());
        assertEquals("+ 添加收货地址", prompt[0].getText().toString());
        prompt[0].performClick();

        FragmentActivity editor = (FragmentActivity) open(EditAccepInfoActivity.class);
        // The form is found by the tag set to its class's simple name; requireView throws if the
        // fragment's view is not yet created.
        Fragment form = editor.getSupportFragmentManager().findFragmentByTag(EditAcceptInfoFragment.class.getSimpleName());
        View page = form.requireView();
        ((TextView) page.findViewById(R.id.etName)).setText("小周");
        ((TextView) page.findViewById(R.id.etMobile)).setText("13800000001");
        ((TextView) page.findViewById(R.id.etAddressDetail)).setText("文三路8号");
        page.findViewById(R.id.llArea).performClick();
        FragmentManager pickers = form.getChildFragmentManager();
        View[] areas = new View[1];
        // The condition requires the form's first child fragment to have a view whose recycleView
        // lists 浙江. areas[0] keeps that list, and later steps reuse it as it changes from
        // provinces to cities to counties.
        TestHost.idleUntil(() -> pickers.getFragments().size() > 0 && pickers.getFragments().get(0).getView() != null
                && texts(areas[0] = pickers.getFragments().get(0).requireView().findViewById(R.id.recycleView)).contains("浙江"));
        rowOf(areas[0], "浙江").performClick();
        TestHost.idleUntil(() -> texts(areas[0]).contains("杭州"));
        // back on the province tab only its own underline shows, then the province is picked again
        View picker = pickers.getFragments().get(0).requireView();
        // Going back to the province tab must leave citySelector INVISIBLE; the province is then
        // picked again before going on.
        picker.findViewById(R.id.provinceLayout).performClick();
        TestHost.idleUntil(() -> texts(areas[0]).contains("浙江"));
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.citySelector).getVisibility());
        rowOf(areas[0], "浙江").performClick();
        TestHost.idleUntil(() -> texts(areas[0]).contains("杭州"));
        rowOf(areas[0], "杭州").performClick();
        TestHost.idleUntil(() -> texts(areas[0]).contains("西湖区"));
        rowOf(areas[0], "西湖区").performClick();
        TextView area = page.findViewById(R.id.tvArea);
        // tvArea joins the three names picked with single spaces.
        TestHost.idleUntil(() -> "浙江 杭州 西湖区".contentEquals(area.getText()));
        assertEquals("浙江 杭州 西湖区", area.getText().toString());
        page.findViewById(R.id.tvSubmit).performClick();
        // The wait ends once the editor is finishing after its submit.
        TestHost.idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        // Read from the server rather than the screen: 330106 is the county code the saved address
        // must carry.
        String saved = answer("address/allList", token);
        assertTrue(saved, saved.contains("\"area_code\":\"330106\"") && saved.contains("文三路8号"));

        // the editor hands the address back: the confirm page shows it, and 提交订单 makes the order with it
        shadowOf(confirm).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestHost.idleUntil(() -> texts(confirm.getWindow().getDecorView()).contains("文三路8号"));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("小周"));
        confirm.findViewById(R.id.tvSubmit).performClick();
        // Submitting the order starts the cashier, and its orderNum extra is used to read the
        // order back.
        Intent cashier = TestHost.nextStarted();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The accept_name in the order's accept_info shows that the new address went into the
        // order.
        assertEquals("小周", call("order/detail?order_no=" + cashier.getStringExtra("orderNum"), null, token)
                .getAsJsonObject("accept_info").get("accept_name").getAsString());
    }

    /** The stand-in's whole answer to a request of the signed-in user. */
    private static String answer(String path, String token) throws Exception {
        // Same request setup as CashierTest.call, but always a GET and the body is returned whole,
        // so the test can search the raw JSON text.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
