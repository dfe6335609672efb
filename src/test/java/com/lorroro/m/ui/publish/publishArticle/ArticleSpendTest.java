/*
 * Opens the article builder for a server article, moves to the spend step by tapping the price
 * field, and waits for the total. It then clears all eight fee inputs, types two decimal fees and
 * checks the total shown.
 */
package com.lorroro.m.ui.publish.publishArticle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.SpendInputView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The article builder's spend step: the total of the fees typed in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSpendTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void decimalFeesShowTheirPlainSum() throws Exception {
        Activity home = TestHost.home();
        RouteNavigator.toArticlePublishForResult("articleDetail", server.articleId("原木风三居，客厅留给一张大桌子"), true, 1, home);
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        ArticlePublishActivity page = Robolectric.buildActivity(ArticlePublishActivity.class, next).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.etPrice) != null);
        // Tapping the price field opens the spend step, whose total view only exists after that.
        page.findViewById(R.id.etPrice).performClick();
        TestHost.idleUntil(() -> page.findViewById(R.id.tvAllPrice) != null);
        // All eight fee inputs are cleared first, so that fees loaded with the article don't add
        // to the total.
        int[] fees = {R.id.design_fee, R.id.hard_fee, R.id.main_wood_fee, R.id.cabinet_fee, R.id.device_fee,
                R.id.appliances_fee, R.id.furniture_fee, R.id.other_fee};
        for (int fee : fees) {
            ((SpendInputView) page.findViewById(fee)).getEditTextView().setText("");
        }
        ((SpendInputView) page.findViewById(R.id.design_fee)).getEditTextView().setText("0.1");
        ((SpendInputView) page.findViewById(R.id.hard_fee)).getEditTextView().setText("0.2");
        // In double arithmetic 0.1 + 0.2 is 0.30000000000000004, so "0.3 万元" shows that the total
        // is summed or formatted without that tail.
        assertEquals("0.3 万元", ((TextView) page.findViewById(R.id.tvAllPrice)).getText().toString());
    }
}
