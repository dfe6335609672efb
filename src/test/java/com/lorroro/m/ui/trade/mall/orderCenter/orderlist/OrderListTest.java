/*
 * Opens the order list through Router.toOrderList with status 31 and checks that the tab layout's
 * selected tab is 待评分. TestHost.home() runs first and no intents are drained, so the assertion on
 * the next started intent's class confirms that it is the order list's.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders (/oder/list) opened at status 31, as 我的's 待评分 opens them, show that tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void myOrdersOpenOnTheirToRateTab() throws Exception {
        TestHost.home();
        Router.toOrderList("test", 31, null);
        Intent next = TestHost.nextStarted();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        TabLayout tabs = Robolectric.buildActivity(OrderListActivity.class, next).setup().get().findViewById(R.id.tabLayout);
        // Reads the selection straight after setup, so the tab for status 31 must already be
        // chosen by then.
        assertEquals("待评分", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
