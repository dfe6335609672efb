/*
 * Adds the topic result fragment under TAG on first creation, with the "keyword" and "from"
 * extras. Each later call finds that fragment by TAG again. updateKeyword and closeSearch are the
 * search overlay's callbacks. Back closes an open overlay before it leaves the page.
 */
package com.lorroro.m.ui.topic;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;

/**
 * Topic search results ("/search/topic"): hosts the topic list for the keyword it was opened with;
 * a keyword picked in the search overlay reloads the list and closes the overlay.
 */
@Route(path = "/search/topic")
public class DiscoverySearchTopicActivity extends BaseLifyCycleActivity
        implements SearchFragment.UpdateKeywordListener, SearchFragment.CloseSearchListener {

    /**
     * The tag is the fragment's class name, shared by the add and every lookup.
     */
    private static final String TAG = DiscoverySearchTopicFragment.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        // Restored state already holds the fragment; adding here would put a second list under the
        // same tag.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, DiscoverySearchTopicFragment.getInstance(getIntent().getStringExtra("keyword"), getIntent().getStringExtra("from")), TAG)
                .commit();
    }

    private DiscoverySearchTopicFragment resultFragment() {
        // Null until the add commits; both callers check for that.
        return (DiscoverySearchTopicFragment) getSupportFragmentManager().findFragmentByTag(TAG);
    }

    @Override
    public void updateKeyword(String keyword, String from, int type) {
        DiscoverySearchTopicFragment fragment = resultFragment();
        if (fragment != null) {
            // The keyword is set before the overlay closes, so the list reloads with the new
            // keyword and source.
            fragment.setNewKeyword(keyword, from);
            fragment.closeSearch();
        }
    }

    @Override
    public boolean closeSearch() {
        DiscoverySearchTopicFragment fragment = resultFragment();
        // False when there is no fragment or no overlay was open, and onBackPressed then finishes
        // the page.
        return fragment != null && fragment.closeSearch();
    }

    @Override
    public void onBackPressed() {
        // Only a back press that closed nothing reaches the default handling.
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }
}
