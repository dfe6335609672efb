/*
 * Adds the photo list fragment once, under a fixed tag, and sends back presses through it first,
 * so an open search overlay closes before the activity does.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;

/**
 * Photo list ("/photo/ImageBrowerListActivity"): hosts the photo list for the "keyword" extra; a
 * search from its overlay opens ImageSearchActivity and closes the overlay.
 */
@Route(path = "/photo/ImageBrowerListActivity")
public class ImageBrowerListActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener {

    private static final String TAG = ImageBrowerListFragment.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        // After recreation the fragment manager restores the fragment already added under TAG;
        // adding it again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ImageBrowerListFragment.newInstance(getIntent().getStringExtra("keyword")), TAG)
                .commit();
    }

    @Override
    public boolean closeSearch() {
        // The fragment is found by TAG, so the restored instance is found too; a missing fragment
        // means there is nothing to close.
        ImageBrowerListFragment fragment = (ImageBrowerListFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment != null && fragment.closeSearch();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when no overlay was closed.
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }
}
