/*
 * Hosts a LogisticsMsgFragment in the shared fragment container. It looks the fragment up by its
 * class simple name and adds a new one only when no fragment carries that tag. A recreated
 * activity therefore reuses the fragment the manager restored.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/msg/logistics")
public class LogisticsMsgActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_fragment);
        String tag = LogisticsMsgFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LogisticsMsgFragment fragment = LogisticsMsgFragment.newInstance();
            // The tag passed here is the one the lookup above searches for, so both must stay the
            // same string.
            FragmentTransaction addTransaction = transaction.add((int) R.id.fragment_container, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, tag, addTransaction);
            addTransaction.commit();
        }
    }
}
