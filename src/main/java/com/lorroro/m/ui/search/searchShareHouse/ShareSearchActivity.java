/*
 * Adds the whole-house result fragment under SHARE_TAG on first creation and finds it again by
 * that tag afterwards. This lets the search overlay's callbacks reach whichever instance the
 * fragment manager holds, including one restored after recreation. Back first tries to close the
 * overlay and leaves the page only when nothing was closed.
 */
package com.lorroro.m.ui.search.searchShareHouse;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.SearchSpecialHouseInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;

/**
 * Whole-house search results ("/search/allhouse"): hosts the result list for the keyword it was
 * opened with; a keyword picked in the search overlay reloads the list and closes the overlay.
 */
@Route(path = "/search/allhouse")
public class ShareSearchActivity extends BaseLifyCycleActivity
        implements SearchFragment.UpdateKeywordListener, SearchFragment.CloseSearchListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        // After recreation the fragment manager restores the fragment itself; adding another here
        // would stack a second result list under the same tag.
        if (savedInstanceState != null) {
            return;
        }
        SearchSpecialHouseInfo info = new SearchSpecialHouseInfo();
        // Missing extras leave keyword and from as null in the info.
        info.keyword = getIntent().getStringExtra("keyword");
        info.from = getIntent().getStringExtra("from");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ShareSearchFragment.Companion.newInstance(info), ShareSearchFragment.SHARE_TAG)
                .commit();
    }

    /**
     * Looked up on each call instead of kept in a field, so a restored instance is found too; it
     * is null until the add has committed.
     */
    private ShareSearchFragment resultFragment() {
        return (ShareSearchFragment) getSupportFragmentManager().findFragmentByTag(ShareSearchFragment.SHARE_TAG);
    }

    @Override
    public void updateKeyword(String keyword, String from, int type) {
        ShareSearchFragment fragment = resultFragment();
        if (fragment != null) {
            // The new keyword is set before the overlay closes, so the list reloads for it.
            fragment.setNewKeyword(keyword, from);
            fragment.closeSearch();
        }
    }

    @Override
    public boolean closeSearch() {
        ShareSearchFragment fragment = resultFragment();
        // Gives false when there is no fragment or no overlay was open, which lets onBackPressed
        // finish the page.
        return fragment != null && fragment.closeSearch();
    }

    @Override
    public void onBackPressed() {
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }
}
