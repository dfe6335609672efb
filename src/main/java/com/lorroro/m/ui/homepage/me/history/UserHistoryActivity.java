/*
 * Hosts UserHistoryFragment full screen: onCreate inflates a layout with an R.id.root container,
 * adds the fragment there tagged with its simple class name, and commits. VdsAgent is notified of
 * the add with the transaction before and after adding, then the image loader is prepared and the
 * launching intent is handed to NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.homepage.me.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class UserHistoryActivity extends BaseLifyCycleActivity {
    public static void LaunchActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, UserHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        UserHistoryFragment userHistoryFragment = UserHistoryFragment.newInstance();
        String tag = UserHistoryFragment.class.getSimpleName();
        FragmentTransaction addedTransaction = transaction.add(R.id.root, userHistoryFragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.root, userHistoryFragment, tag, addedTransaction);
        addedTransaction.commit();
        BaseHhzImageLoader.prepare();
        Intent intent = getIntent();
        NetRequestUtil.addPageStatic(intent, this);
    }
}
