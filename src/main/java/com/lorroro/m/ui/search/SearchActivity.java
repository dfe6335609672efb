package com.lorroro.m.ui.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.MainSearchParams;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;

/**
 * The search page ("/search/search_activity"): hosts the search fragment for the tab, keyword and
 * params it was opened with; the fragment opens the results page and finishes this host.
 */
@Route(path = "/search/search_activity")
public class SearchActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (savedInstanceState != null) {
            return;
        }
        String keyword = getIntent().getStringExtra("keyword");
        SearchFragment fragment = SearchFragment.newInstance(getIntent().getIntExtra("tab", 0), keyword == null ? "" : keyword);
        MainSearchParams params = getIntent().getParcelableExtra("params");
        fragment.getArguments().putParcelable("params", params);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_search, fragment, SearchActivity.class.getSimpleName())
                .commit();
    }
}
