/*
 * Opens the flash sale screen through the router on a signed-in session and reads the texts of its
 * goods list. On the first tab it expects the running sale's goods with ¥349 and 立即购买. After the
 * second tab is tapped it expects the next sale's goods with 提醒我, taps the first row's button and
 * expects 已订阅. texts flattens a view tree into newline-separated text, so the checks can use
 * substring matching.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flash sale (/flash/sale): the running sale's goods at the sale price; a reminder for a goods of the next one. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theRunningSaleSellsAndTheNextOneReminds() throws Exception {
        TestHost.startSignedIn();
        // Drains the intents started during sign-in, so nextStarted gives the flash sale's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toFlashSale("test", null);
        FlashSaleActivity sale = Robolectric.buildActivity(FlashSaleActivity.class, TestHost.nextStarted()).setup().get();
        View list = sale.findViewById(com.alvolia.commonui.R.id.recycleView);
        TestHost.idleUntil(() -> texts(list).contains("胡桃木小茶几 限时抢"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("¥349") && shown.contains("立即购买"));

        ((ViewGroup) sale.findViewById(R.id.lin_tab)).getChildAt(1).performClick();
        TestHost.idleUntil(() -> texts(list).contains("提醒我"));
        assertTrue(texts(list), texts(list).contains("换鞋凳带鞋柜 整点开抢"));
        ((ViewGroup) list).getChildAt(0).findViewById(R.id.tv_go).performClick();
        TestHost.idleUntil(() -> texts(list).contains("已订阅"));
        assertTrue(texts(list), texts(list).contains("已订阅"));
    }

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
