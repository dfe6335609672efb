/*
 * Starts the app signed in, drains the intents from the start, routes to the album square and
 * checks that the intent targets FindAlbumActivity. It then builds that activity, waits until both
 * the category tab strip and the recommended list hold content, and checks the tab count, the
 * first and third tab names, the number of recommended albums and the first album's title.
 */
package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the start, the goods-album square (/wiki/explore) shows the stand-in's official albums and the categories that albums carry. */
@RunWith(RobolectricTestRunner.class)
public class FindAlbumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theSquareShowsTheRecommendedAlbumsAndTheCategoryTabs() throws Exception {
        TestHost.startSignedIn(); // the start (the splash turns on the SDKs, statistics among them)
        // The empty loop drains the start's intents, so the next started intent is the route's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toWikiExplore("test", "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindAlbumActivity.class.getName(), next.getComponent().getClassName());

        FindAlbumActivity square = Robolectric.buildActivity(FindAlbumActivity.class, next).setup().get();
        XTabLayout tabs = square.findViewById(R.id.tabLayout);
        RecyclerView recommend = square.findViewById(R.id.rvRecommendWiki);
        // Tabs and recommendations load separately, so both are waited for before any assertion.
        TestHost.idleUntil(() -> tabs.getTabCount() > 0 && recommend.getChildCount() > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("客厅好物", tabs.getTabAt(0).getText().toString());
        assertEquals("卧室软装", tabs.getTabAt(2).getText().toString());
        // The adapter count covers every recommended album, including any not laid out as
        // children.
        assertEquals(2, recommend.getAdapter().getItemCount());
        assertEquals("小户型客厅的沙发、茶几和灯",
                ((TextView) recommend.getChildAt(0).findViewById(R.id.tvWikiTitle)).getText().toString());
    }
}
