/*
 * Hosts the special-topic list screen, reachable by router path /special/list, by placing a
 * SpecialTopicFragment in the fl_content container of activity_with_fragment.
 */
package com.lorroro.m.ui.main.special;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.jetbrains.annotations.Nullable;

@Route(path = "/special/list")
public final class SpecialTopicActivity extends BaseLifyCycleActivity {
    
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // After recreation the FragmentManager restores the earlier fragment itself. Adding only
        // on a fresh start keeps a second copy from stacking in fl_content.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            SpecialTopicFragment fragment = SpecialTopicFragment.Companion.create();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment);
            // Reports the add to VdsAgent before commit, passing both the transaction and the one
            // that add returned.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }

}
