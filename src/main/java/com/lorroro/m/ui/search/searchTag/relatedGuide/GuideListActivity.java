package com.lorroro.m.ui.search.searchTag.relatedGuide;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Articles related to a tag ("/rela/article"): hosts the guide list for the key word it was
 * opened with.
 */
@Route(path = "/rela/article")
public class GuideListActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, GuideFragment.newInstance(getIntent().getStringExtra("key_word")))
                    .commit();
        }
    }
}
