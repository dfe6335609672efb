/*
 * Routes to the search results through RouterBase.toMultiSearch with a MainSearchParams whose
 * keyword is never set, and only select_tab is filled. It then builds the started activity and
 * checks that its result tabs are laid out.
 */
package com.lorroro.m.ui.search;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.entity.MainSearchParams;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A link with no keyword opens the search results through RouterBase.toMultiSearch, which puts in no keyword, pre_page,
 * preId or searchItem.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void linkWithoutKeywordOpensTheResults() throws Exception {
        TestHost.home();
        MainSearchParams params = new MainSearchParams();
        // Tab 1 is passed both inside params and as its own argument.
        params.select_tab = 1;
        RouterBase.toMultiSearch("out_line", params.keyword, "outLink", params.select_tab, params);
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, TestHost.nextStarted()).setup().get();
        // Finding the tab layout shows that the results screen was created with no keyword and did
        // not fail on that.
        assertNotNull(results.findViewById(R.id.tlSearchResult));
    }
}
