/*
 * Activity routed at /publish/location/list whose only job is to host a LocationListFragment:
 * onCreate sets a layout with an fl_content container and adds a new fragment instance to it,
 * tagged with the fragment's simple class name.
 */
package com.lorroro.m.ui.publish.locationList;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 发表笔记-定位页
 **/
@Route(path = "/publish/location/list")
public final class LocationListActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LocationListFragment fragment = LocationListFragment.Companion.newInstance();
        String tag = LocationListFragment.class.getSimpleName();
        // The result of add is passed to VdsAgent along with its arguments before commit, and the
        // commit below uses that same transaction.
        FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addTransaction);
        addTransaction.commit();
    }
}
