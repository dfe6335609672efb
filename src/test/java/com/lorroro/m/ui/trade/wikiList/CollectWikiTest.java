/*
 * Collects a goods on its page, then opens the user's goods collection on its second tab. It
 * checks that this tab lists the goods with its count and price. Both pages are started through
 * the router or navigator and built from the started intent. The tab's fragment is found by the
 * tag its pager adapter gives it.
 */
package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A goods collected on its page (/spu/MallGoodsDetail) shows in the want tab of the user's goods (/person/collect/wiki_list). */
@RunWith(RobolectricTestRunner.class)
public class CollectWikiTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aGoodsCollectedOnItsPageShowsInTheWantTab() throws Exception {
        TestHost.startSignedIn();
        // Drains intents left by sign-in, so the one taken next is the goods page's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("原木茶几"), 0, null);
        MallGoodsDetailActivity goodsPage = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The collect label is kept so the wait below can read it.
        TextView fav = goodsPage.findViewById(R.id.tv_fav);
        // Collect is pressed only after the goods has loaded.
        TestHost.idleUntil(() -> texts(goodsPage.findViewById(R.id.recycler_view)).contains("原木茶几"));
        goodsPage.findViewById(R.id.ll_collect).performClick();
        // The label turning to 已收藏 marks the collect as done before the collection is opened.
        TestHost.idleUntil(() -> "已收藏".contentEquals(fav.getText()));

        RouteNavigator.openWikiCollectList(HHZAccountKitKt.currentUserUid(), 1); // as the goods snackbar opens it
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WikiCollectActivity.class.getName(), next.getComponent().getClassName());
        WikiCollectActivity page = Robolectric.buildActivity(WikiCollectActivity.class, next).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The page must open on tab index 1, as asked.
        assertEquals(1, pager.getCurrentItem());
        // The "android:switcher:<pager id>:<position>" tag is the one androidx's
        // FragmentPagerAdapter gives its pages, so this is the fragment at index 1.
        Fragment want = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // requireView throws if the fragment has no view, so the tab must already be created when
        // the wait starts.
        TestHost.idleUntil(() -> texts(want.requireView()).contains("原木茶几"));
        String shown = texts(want.requireView());
        // The tab counts exactly one goods, and 399 is its shown price.
        assertTrue(shown, shown.contains("共 1 个商品"));
        assertTrue(shown, shown.contains("399"));
    }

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
