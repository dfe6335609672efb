/*
 * Shows a system popup as an activity that hosts a single fragment. The fragment is chosen by the
 * SystemDialogBean type delivered through ARouter autowiring. The bean is handed to that fragment,
 * which draws the popup and finishes this activity on close or action.
 * HzhuDialogUtils.refreshDialogState is called on create and again on pause.
 */
package com.lorroro.m.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Navigating to this ARouter path opens the activity. The bean must travel as the
 * "systemDialogBean" extra so the generated injector can fill the field below.
 */
@Route(path = "/dialog/common_new")
public class DialogCommonActivity extends BaseLifyCycleActivity {

    /**
     * The field is package-visible because the generated injector assigns it directly. It must be
     * filled before onCreate reads getType().
     */
    @Autowired
    SystemDialogBean systemDialogBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        HzhuDialogUtils.INSTANCE.refreshDialogState((Context) this);
        // On recreation the FragmentManager restores the fragment added earlier. Returning here
        // keeps a second copy from being stacked in fragmentContainer.
        if (savedInstanceState != null) {
            return;
        }
        // Type 4 gets DialogSmallFragment, type 9 gets DialogFragment, and every other type falls
        // through to DialogCommonFragment. Each branch tags the fragment with its simple class
        // name and reports the add to VdsAgent before committing.
        if (systemDialogBean.getType() == 4) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogSmallFragment fragment = DialogSmallFragment.newInstance(systemDialogBean);
            String tag = DialogSmallFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fragmentContainer, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragmentContainer, fragment, tag, added);
            added.commit();
        } else if (systemDialogBean.getType() == 9) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogFragment fragment = DialogFragment.Companion.newInstance(systemDialogBean);
            String tag = DialogFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fragmentContainer, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragmentContainer, fragment, tag, added);
            added.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogCommonFragment fragment = DialogCommonFragment.newInstance(systemDialogBean);
            String tag = DialogCommonFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fragmentContainer, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragmentContainer, fragment, tag, added);
            added.commit();
        }
    }


    @Override
    protected void onPause() {
        // Runs before super.onPause, mirroring the call in onCreate.
        HzhuDialogUtils.INSTANCE.refreshDialogState(this);
        super.onPause();
    }
}
