/*
 * Opens the mall page through the router as a signed-in user and checks two areas. The head under
 * rl_list must show the shop name and its two goods. The DecorateGoodsFragment nested in a
 * top-level fragment must list 原木茶几, and it is found by scanning each top-level fragment's child
 * fragment manager.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall page (/mall/detail) opens through the router: its head shows each shop's goods module with the shop's goods,
 * and its first tab the mall's goods cards. */
@RunWith(RobolectricTestRunner.class)
public class MallDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theMallPageShowsTheGoodsOfTheServer() throws Exception {
        TestHost.startSignedIn();
        // Drains earlier started intents, so the router's intent is the next one taken.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toMall("test");
        Intent next = TestHost.nextStarted();
        assertEquals(MallDetailActivity.class.getName(), next.getComponent().getClassName());

        MallDetailActivity mall = Robolectric.buildActivity(MallDetailActivity.class, next).setup().get();
        View head = mall.findViewById(R.id.rl_list);
        // The wait covers the last expected goods name; the shop name and 原木茶几 are then asserted
        // from the same snapshot.
        TestHost.idleUntil(() -> texts(head).contains("实木换鞋凳"));
        String headShown = texts(head);
        assertTrue(headShown, headShown.contains("木作小店"));
        assertTrue(headShown, headShown.contains("原木茶几"));
        assertTrue(headShown, headShown.contains("实木换鞋凳"));

        // The first tab ("推荐商品") lists the mall's goods as cards.
        View goodsTab = null;
        // Searches only one level of nesting. If several DecorateGoodsFragment are found the last
        // one's view is kept, and if none is found goodsTab stays null.
        for (Fragment shown : mall.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
                if (tab instanceof DecorateGoodsFragment) {
                    goodsTab = tab.getView();
                }
            }
        }
        // Copied to an effectively final local so the lambda can capture it. With a null view
        // texts returns the empty string, so the wait condition stays false.
        View firstTab = goodsTab;
        TestHost.idleUntil(() -> texts(firstTab).contains("原木茶几"));
        assertTrue(texts(firstTab), texts(firstTab).contains("原木茶几"));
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
