/*
 * Checks that a tag tab of the home feed lists only the notes that carry its tag. After the app is
 * marked online and the home screen opens, the test polls until a tab whose texts include 书房
 * exists and then clicks it. It then walks the window's view tree for a RecyclerView backed by a
 * non-empty BigTagWaterFallAdapter and checks both the adapter's first note and the texts on
 * screen.
 */
package com.lorroro.m.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.photo.mapdepot.BigTagWaterFallAdapter;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tag tab of the home feed (书房, one of the tags that the notes carry) shows the notes that carry the tag. */
@RunWith(RobolectricTestRunner.class)
public class HomeTagTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aTagTabShowsTheNotesOfItsTag() throws Exception {
        // The app is marked online before the home screen opens, so the network state already
        // holds when the home screen first loads.
        TestHost.online(RuntimeEnvironment.getApplication());
        Activity home = TestHost.home();
        XTabLayout tabs = home.findViewById(R.id.tabLayout);
        TestHost.idleUntil(() -> tab(tabs, "书房") != null);
        // The click goes through the tab's own view, as a finger would, and not through select().
        tab(tabs, "书房").view.performClick();

        RecyclerView[] page = new RecyclerView[1];
        // The wait ends only once the list has laid out more than one child, not as soon as the
        // adapter fills; the array slot keeps the found list for use after the lambda.
        TestHost.idleUntil(() -> (page[0] = tagPage(home.getWindow().getDecorView())) != null && page[0].getChildCount() > 1);
        BigTagWaterFallAdapter adapter = (BigTagWaterFallAdapter) page[0].getAdapter();
        // The adapter's contents hold the loaded notes in order, so index 0 is the first note the
        // tag's page received.
        assertEquals("书房一角", adapter.contents.get(0).photo.photo_info.title);
        // The joined text of every shown TextView is also each assertion's message, so a failure
        // prints what the page showed.
        String shown = texts(page[0]);
        assertTrue(shown, shown.contains("书房一角"));
        assertFalse(shown, shown.contains("衣帽间")); // a note of the recommend feed without the tag
    }

    private static TabLayout.Tab tab(XTabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The test is a substring test on all of the tab's texts, so a tab named, say, 书房收纳
            // would also match, and the first match in tab order wins.
            if (texts(tabs.getTabAt(i).view).contains(name)) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The list of the tag tab's page, once it holds notes. */
    private static RecyclerView tagPage(View view) {
        // The search is depth-first in child order and returns the first list backed by a
        // non-empty BigTagWaterFallAdapter; one whose contents are still empty is passed over, so
        // the caller keeps polling.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BigTagWaterFallAdapter
                && !((BigTagWaterFallAdapter) ((RecyclerView) view).getAdapter()).contents.isEmpty()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = tagPage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each TextView's text is followed by a newline, so the texts of two neighbouring views never
     * run together into a false match.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
