/*
 * Opens the brand zone on 灯具 through the router and waits for both tabs and that category's first
 * brand card. It then switches to 家具 and checks a card's texts, and follows the card to the brand
 * account's user center and its three pages. The helpers card and title find a category's page
 * among the tab fragment's children by matching getMObjId against the category name. They
 * therefore see only pages the ViewPager has already created. Both return null until that page's
 * list has laid out at least two rows, which is what every wait on them relies on.
 */
package com.lorroro.m.ui.trade.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.brand.fragment.BrandZoneFragment;
import com.lorroro.m.ui.trade.brand.fragment.BrandZoneTabFragment;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The brand zone (/brand/brandzone) shows the stand-in's brand categories as tabs and a category's brands with their goods; a brand opens its brand page. */
@RunWith(RobolectricTestRunner.class)
public class WikiBrandTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theBrandZoneListsTheBrandsOfACategory() throws Exception {
        TestHost.startSignedIn();
        // Drains intents recorded while signing in, so the next one read is the start the router
        // call makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toBrandZone("test", "灯具", "");
        Intent next = TestHost.nextStarted();
        assertEquals(BrandZoneNewActivity.class.getName(), next.getComponent().getClassName());
        BrandZoneNewActivity zone = Robolectric.buildActivity(BrandZoneNewActivity.class, next).setup().get();
        TabLayout tabs = zone.findViewById(R.id.tabLayout);
        // Tabs and brand cards load from the server after setup. The wait needs both the two tabs
        // and a first card on the 灯具 page.
        TestHost.idleUntil(() -> tabs.getTabCount() == 2 && title(zone, "灯具") != null);
        assertEquals("家具", tabs.getTabAt(0).getText().toString());
        assertEquals("灯具", tabs.getTabAt(1).getText().toString());
        // the brand asked for is the tab shown
        assertEquals(1, ((ViewPager) zone.findViewById(R.id.viewPager)).getCurrentItem());
        // 北欧灯饰 is the first brand of 灯具, the category the zone was opened on.
        assertEquals("北欧灯饰", title(zone, "灯具"));

        ((ViewPager) zone.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Selecting page 0 makes the pager show the 家具 page, whose cards load separately; its
        // first card must read 木作小店.
        TestHost.idleUntil(() -> "木作小店".equals(title(zone, "家具")));
        View card = card(zone, "家具");
        assertEquals("木作小店", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("原木茶几", ((TextView) card.findViewById(R.id.tvGoodTitle1)).getText().toString());
        assertEquals("实木换鞋凳", ((TextView) card.findViewById(R.id.tvGoodTitle2)).getText().toString());
        // The text joins the follower count and the goods count: 0 followers, and the 2 goods
        // whose titles are checked above.
        assertEquals("0 被关注 | 2 件商品", ((TextView) card.findViewById(R.id.tvDesc)).getText().toString());

        // the card opens the brand account's page: a brand's kind (brand_type 2) shows it as a brand page
        card.performClick();
        next = TestHost.nextStarted();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        UserCenterActivity brand = Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
        // The view can be missing before the brand layout is in place, so the wait checks both
        // that it exists and that its text is non-empty.
        TestHost.idleUntil(() -> brand.findViewById(R.id.tvBrandName) != null
                && ((TextView) brand.findViewById(R.id.tvBrandName)).getText().length() > 0);
        assertEquals("木作小店", ((TextView) brand.findViewById(R.id.tvBrandName)).getText().toString());
        // its tabs as its counts give them (住友说, 品牌动态, 商品), open on 住友说, the notes that show its goods
        ViewPager pages = brand.findViewById(R.id.viewPager);
        // An adapter must be set and report three pages before the current page's title is read.
        TestHost.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals("住友说", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    /** The first brand card of the category's page, or null. */
    private static View card(BrandZoneNewActivity zone, String category) {
        // Requires the tab fragment to be added under its simple class name.
        Fragment tabs = zone.getSupportFragmentManager().findFragmentByTag(BrandZoneTabFragment.class.getSimpleName());
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof BrandZoneFragment && category.equals(((BrandZoneFragment) page).getMObjId()) && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                // Only a list with at least two laid-out children yields its first child; with one
                // or none, the card counts as not there yet.
                return list.getChildCount() > 1 ? list.getChildAt(0) : null;
            }
        }
        return null;
    }

    private static String title(BrandZoneNewActivity zone, String category) {
        View card = card(zone, category);
        // Passes null through from card, so title also serves as the readiness check in the waits.
        return card == null ? null : ((TextView) card.findViewById(R.id.tvTitle)).getText().toString();
    }
}
