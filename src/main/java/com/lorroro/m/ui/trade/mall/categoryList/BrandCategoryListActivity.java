/*
 * Hosts the brand category list screen: it reports a page view named brandList, passing the
 * inherited pre_page as the previous page, then adds a BrandCategoryListFragment into the rootView
 * container.
 */
package com.lorroro.m.ui.trade.mall.categoryList;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/category/brand")
public class BrandCategoryListActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        EventTracker.INSTANCE.trackPage(this, "brandList", null, pre_page);
        // The fragment is tagged with its simple class name, so it can be found later through
        // findFragmentByTag.
        getSupportFragmentManager().beginTransaction().add(R.id.rootView, BrandCategoryListFragment.newInstance(), BrandCategoryListFragment.class.getSimpleName()).commit();
    }
}
