/*
 * Hosts the collection picker. The activity sets a shared container layout and, on first creation
 * only, adds a CollectFragment, which sets the activity's result and finishes it once a choice is
 * sent.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/im/my_collect_list")
public class CollectActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_common);
        // After recreation the fragment manager restores the earlier CollectFragment itself, so
        // adding another one here would stack a second copy in fl_container.
        if (savedInstanceState != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = CollectFragment.getInstance();
        // Tagging by simple class name keeps the restored and the new instance under the same key.
        String tag = CollectFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.fl_container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, added);
        added.commit();
    }
}
