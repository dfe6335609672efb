/*
 * Adds DiscoveryTopicFragment under TAG on first creation, with the "target_title" extra, and
 * finds it by TAG for back presses. closeSearch asks the fragment to close its search overlay.
 * Back leaves the page only when that call returns false.
 */
package com.lorroro.m.ui.topic;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;

/**
 * Topic channel ("/channel/topic"): hosts the topic list opened on the "target_title" tab; the
 * search overlay it opens closes on back.
 */
@Route(path = "/channel/topic")
public class DiscoveryTopicActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener {

    private static final String TAG = DiscoveryTopicFragment.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        // A recreated page keeps the restored fragment; a second add would duplicate it.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, DiscoveryTopicFragment.getInstance(getIntent().getStringExtra("target_title")), TAG)
                .commit();
    }

    @Override
    public boolean closeSearch() {
        DiscoveryTopicFragment fragment = (DiscoveryTopicFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        // False both when no fragment is found and when no overlay was open.
        return fragment != null && fragment.closeSearch();
    }

    @Override
    public void onBackPressed() {
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }
}
