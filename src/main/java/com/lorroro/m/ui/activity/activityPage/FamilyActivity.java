/*
 * Activity registered with ARouter under "/activity/list" that hosts one FamilyFragment in its
 * fl_content container. On first creation it adds the fragment in a transaction that is reported
 * to the GrowingIO agent before being committed. When the activity is recreated from saved state,
 * the fragment manager restores the fragment, so none is added. Every creation clears the image
 * loader's memory cache.
 */
package com.lorroro.m.ui.activity.activityPage;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/activity/list")
public class FamilyActivity extends BaseLifyCycleActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Skipping this when state is restored prevents a second FamilyFragment from stacking on
        // the one the fragment manager brings back.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FamilyFragment fragment = FamilyFragment.newInstance();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment);
            // The agent receives both the transaction and the result of add before commit is
            // called.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }
}
