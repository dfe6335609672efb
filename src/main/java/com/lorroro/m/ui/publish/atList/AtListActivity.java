/*
 * Clears the image memory cache, then adds an AtListFragment into fl_content on first creation
 * only. The adapter's rows later finish this activity with the picked user as its result.
 */
package com.lorroro.m.ui.publish.atList;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/comment/atList")
public class AtListActivity extends BaseLifyCycleActivity {

    /**
     * The adapter returns the chosen user as an AtEvent under this result extra key.
     */
    public static final String SELECT_AT_USER_INFO = "select_at_user_info";
    public static final int SELECT_AT_USER_INFO_REQUEST_CODE = 8888;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_at_list);
        BaseHhzImageLoader.clearMemoryCache();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = AtListFragment.newInstance();
        FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.fl_content, fragment);
        // The add is reported to the GrowingIO VdsAgent before the transaction returned by add is
        // committed.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_content, fragment, addedTransaction);
        addedTransaction.commit();
    }


}
