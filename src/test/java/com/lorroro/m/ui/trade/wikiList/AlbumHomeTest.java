/*
 * Opens the signed-in user's album page through the navigator with the current uid. Once the album
 * title has loaded, it checks that the tab layout holds two tabs whose labels carry the created
 * and collected counts. It also checks that the album the user made is listed with its goods and
 * view counts.
 */
package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.wikiList.album.AlbumHomeActivity;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's albums (/user/wiki_list): the counts of their albums as tabs, the albums they made listed. */
@RunWith(RobolectricTestRunner.class)
public class AlbumHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void myAlbumsListTheAlbumsIMade() throws Exception {
        TestHost.startSignedIn();
        // Drains intents left by sign-in, so the next one taken is the album page's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toUserWikiList(HHZAccountKitKt.currentUserUid());
        Intent next = TestHost.nextStarted();
        assertEquals(AlbumHomeActivity.class.getName(), next.getComponent().getClassName());
        AlbumHomeActivity page = Robolectric.buildActivity(AlbumHomeActivity.class, next).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tabLayout);
        View root = page.getWindow().getDecorView();
        // Waits on the whole window's text for the album title before the tab labels are read.
        TestHost.idleUntil(() -> texts(root).contains("我家客厅用了三年的东西"));
        assertEquals(2, tabs.getTabCount());
        assertEquals("创建的清单 1", tabs.getTabAt(0).getText().toString());
        assertEquals("收藏的清单 0", tabs.getTabAt(1).getText().toString());
        String shown = texts(root);
        // The count line ends with three spaces and the title follows as the next TextView, so
        // this checks both texts and that they are adjacent.
        assertTrue(shown, shown.contains("0个商品   0人看过   \n我家客厅用了三年的东西"));
    }

    /**
     * Each TextView's text followed by a newline, collected depth first; the newline is what
     * separates the count line from the title in the check above.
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
