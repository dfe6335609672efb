package com.lorroro.m.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A keyword searched from the home search bar opens the results, with the stand-in's notes and goods that hold it, and stays
 * in the history, which the word tapped on the results opens too; a blank search asks for a word.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** Whether a TextView under v shows text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeSearchBarFindsNotesAndGoodsAndKeepsTheWord() throws Exception {
        Activity home = TestHost.home();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.search_view).performClick();
        Intent searchPage = TestHost.nextStarted();
        assertEquals(SearchActivity.class.getName(), searchPage.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, searchPage).setup().get();
        TextView word = search.findViewById(R.id.et_search);
        // blank: the field's hint is only the server's default word, which the stand-in gives none of
        word.setText("   ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        word.setText("原木");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent resultPage = TestHost.nextStarted();
        assertEquals(SearchResultActivity.class.getName(), resultPage.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, resultPage).setup().get();
        View root = results.getWindow().getDecorView();
        TestHost.idleUntil(() -> shows(root, "原木风客厅"));
        assertTrue(shows(root, "原木风客厅")); // the note tagged 原木, on 全部
        ((XTabLayout) results.findViewById(R.id.tlSearchResult)).getTabAt(1).select();
        TestHost.idleUntil(() -> shows(root, "原木茶几"));
        assertTrue(shows(root, "原木茶几")); // the goods, on 商品
        // the word tapped on the results opens the search page over them, its history listing the word
        results.findViewById(R.id.tvSearch).performClick();
        TestHost.idleUntil(() -> results.findViewById(R.id.searchHistoryFlow) != null
                && shows(results.findViewById(R.id.searchHistoryFlow), "原木"));
        assertTrue(shows(results.findViewById(R.id.searchHistoryFlow), "原木"));

        // the search page opened again shows the word in its history
        Activity again = Robolectric.buildActivity(SearchActivity.class, searchPage).setup().get();
        TestHost.idleUntil(() -> false);
        assertEquals(View.VISIBLE, again.findViewById(R.id.linSearchHistory).getVisibility());
        assertTrue(again.findViewById(R.id.linSearchHistory).isShown());
        assertTrue(shows(again.findViewById(R.id.flHistorySearch), "原木"));
    }
}
