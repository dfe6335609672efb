/*
 * Starts the app signed in and clears the activities the start opened. It routes to the
 * whole-house search with the keyword 两居 and waits for the result list. It then checks the number
 * of items and the order of the two matching article titles.
 */
package com.lorroro.m.ui.search.searchShareHouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the start, the whole-house search (/search/allhouse) lists the stand-in's articles that the keyword names, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ShareSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aKeywordListsTheMatchingWholeHouseArticles() throws Exception {
        TestHost.startSignedIn();
        // Drains every activity the start opened, so that the next started intent is the search
        // page.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Only the keyword is given; the other string arguments are empty.
        RouteNavigator.toSearchAllHouse("test", "两居", "", "");
        Intent next = TestHost.nextStarted();
        assertEquals(ShareSearchActivity.class.getName(), next.getComponent().getClassName());

        ShareSearchActivity search = Robolectric.buildActivity(ShareSearchActivity.class, next).setup().get();
        RecyclerView list = search.findViewById(R.id.list_guide);
        // More than one child is needed, because the list holds two articles plus a footer.
        TestHost.idleUntil(() -> list.getChildCount() > 1);
        assertEquals(2 + 1, list.getAdapter().getItemCount()); // the two two-room articles and the footer
        // The first row is the newer of the two articles and the second row the older one.
        assertEquals("奶油风两居，圆角和暖光", ((TextView) list.getChildAt(0).findViewById(R.id.tvAllHouseTitle)).getText().toString());
        assertEquals("老房翻新，两居改出一间书房", ((TextView) list.getChildAt(1).findViewById(R.id.tvAllHouseTitle)).getText().toString());
    }
}
