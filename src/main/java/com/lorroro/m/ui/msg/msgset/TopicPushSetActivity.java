/*
 * Hosts a TopicPushSetFragment in the shared fragment container. onCreate sets the layout first
 * and then adds the fragment only on a fresh start. When saved state exists it returns early and
 * relies on the fragment manager to restore the fragment it added before.
 */
package com.lorroro.m.ui.msg.msgset;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/topic/setpush")
public class TopicPushSetActivity extends BaseLifyCycleActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_fragment);
        // Returning here skips only the transaction; the layout was already set above.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TopicPushSetFragment fragment = TopicPushSetFragment.newInstance();
        FragmentTransaction addTransaction = transaction.add((int) R.id.fragment_container, fragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, addTransaction);
        addTransaction.commit();
    }
}
