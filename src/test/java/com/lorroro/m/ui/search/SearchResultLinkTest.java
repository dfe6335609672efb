package com.lorroro.m.ui.search;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.entity.MainSearchParams;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link opens the search results with only what RouterBase.toMultiSearch puts in: no keyword, pre_page, preId or
 * searchItem.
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
        params.select_tab = 1;
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("from", "outLink").putExtra("tab", 1).putExtra("params", params);
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, link).setup().get();
        assertNotNull(results.findViewById(R.id.tlSearchResult));
    }
}
