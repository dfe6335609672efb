package com.lorroro.dialog.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.dialog.HzhuDialogUtils;
import com.lorroro.dialog.R;
import com.lorroro.lib.web.dialog.SystemDialogBean;

/**
 * Hosts one dialog fragment, chosen by the type of the SystemDialogBean passed under the
 * "systemDialogBean" extra.
 */
@Route(path = "/dialog/common_new")
public class DialogCommonActivity extends BaseActivity {

    SystemDialogBean systemDialogBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_with_fragment);
        // The extra must be present, because getType is read below with no null check.
        systemDialogBean = getIntent().getParcelableExtra("systemDialogBean");
        // Types 4, 9 and 12 get their own fragments, and any other type falls through to
        // DialogCommonFragment. Every branch adds into fl_content, tagged with the fragment's
        // simple class name. A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) {
            return;
        }
        if (systemDialogBean.getType() == 4) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogSmallFragment fragment = DialogSmallFragment.Companion.newInstance(systemDialogBean);
            String tag = DialogSmallFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fl_content, fragment, tag);
            // Reports the added fragment to GrowingIO tracking
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, added);
            added.commit();
        } else if (systemDialogBean.getType() == 9) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogFragment fragment = DialogFragment.Companion.create(systemDialogBean);
            String tag = DialogFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fl_content, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, added);
            added.commit();
        } else if (systemDialogBean.getType() == 12) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogEasterEggFragment fragment = DialogEasterEggFragment.newInstance(systemDialogBean);
            String tag = DialogEasterEggFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fl_content, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, added);
            added.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DialogCommonFragment fragment = DialogCommonFragment.newInstance(systemDialogBean);
            String tag = DialogCommonFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.fl_content, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, added);
            added.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onDialogDismissed in onPause, so a dialog that comes back to the
        // foreground is marked as showing again.
        HzhuDialogUtils.INSTANCE.markDialogShown(this);
    }

    @Override
    protected void onPause() {
        // Pairs with markDialogShown in onResume. It runs on every pause, so moving to another
        // screen also reports the dialog as dismissed.
        HzhuDialogUtils.INSTANCE.onDialogDismissed(this);
        super.onPause();
    }
}
