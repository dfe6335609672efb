/*
 * Hosts the image search screen. On a fresh start it adds a MutiSearchFragment of type IMAGE into
 * the fragment_search container. It hides the soft keyboard before passing back presses on to the
 * base class.
 */
package com.lorroro.m.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Deprecated
@Route(path = "/pic/search")
public class MutiSearchActivity extends BaseLifyCycleActivity {
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard((Context) this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_search);
        // Only a fresh start adds the fragment. After recreation the FragmentManager restores the
        // one tagged with this class's simple name, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            MutiSearchFragment mutiSearchFragment = MutiSearchFragment.newInstance(MutiSearchFragment.IMAGE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            String fragmentTag = MutiSearchActivity.class.getSimpleName();
            FragmentTransaction fragmentTransAdd = fragmentTransaction.add(R.id.fragment_search, mutiSearchFragment, fragmentTag);
            // VdsAgent gets the same container id, fragment and tag, plus the transaction returned
            // by add, before the commit.
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_search, mutiSearchFragment, fragmentTag, fragmentTransAdd);
            fragmentTransAdd.commit();
        }
        // This runs on every creation, whether restored or not.
        BaseHhzImageLoader.clearMemoryCache();
    }

}
