/*
 * Opens the full category list in AllCategoryListFragment, starting from category_id. It also
 * records a goodsAllCategory page view that carries the name of the previous page.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.categoryList.AllCategoryListFragment;
import com.lorroro.analysis.gio.EventTracker;

@Route(path = "/mall/category/all")
public class AllCategoryListActivity extends BaseLifyCycleActivity {
    public static final String ARG_CATEGORY_ID = "category_id";
    /**
     * Stays 0 when the route supplies no category id, and that 0 is what the fragment receives.
     */
    @Autowired
    public int category_id = 0;
    @Autowired
    public String pre_page = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_info_edit);
        //type:goodsAllCategory
        EventTracker.INSTANCE.trackPage(this, "goodsAllCategory",null, pre_page);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            AllCategoryListFragment allCategoryListFragment = AllCategoryListFragment.newInstance(category_id);
            String tag = AllCategoryListFragment.class.getSimpleName();
            FragmentTransaction addTransaction = ft.add(R.id.fl_container, allCategoryListFragment, tag);
            VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_container, allCategoryListFragment, tag, addTransaction);
            addTransaction.commit();
        }
    }
}
