/*
 * Hosts a two-step account cancellation flow in one container. An attention screen comes first;
 * its next action slides in a confirmation screen on top. The confirmation screen's `onConfirm`
 * sends an unregister request with the current nickname through `LoginAndRegistViewModel`. A
 * result code of 1 clears the stored account preference, shows a toast and closes the activity,
 * and errors are handed back to the view model.
 */
package com.lorroro.m.ui.account.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.HhzBizExtKt;

@Route(path = "/setting/crossOut")
public class CrossOutActivity extends BaseLifyCycleActivity implements CrossOutAttentionFragment.CrossOutListener {

    LoginAndRegistViewModel loginAndRegistViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids stacking a duplicate attention screen.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CrossOutAttentionFragment fragment = new CrossOutAttentionFragment();
            String tag = CrossOutAttentionFragment.class.getSimpleName();
            FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
            addedTransaction.commit();
        }

        // Must run during creation so `loginAndRegistViewModel` is set before any `onConfirm` call
        // uses it.
        bindViewModel();
    }

    @Override
    public void onNext() {
        // The four animations cover enter, exit, and the reverse pair used when the back stack
        // pops.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        CrossOutConfrimFragment fragment = new CrossOutConfrimFragment();
        String tag = CrossOutConfrimFragment.class.getSimpleName();
        // Uses `add` rather than `replace`, so the attention fragment stays underneath. With
        // `addToBackStack`, back removes only the confirmation screen and returns to it.
        FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
        addedTransaction.addToBackStack(null)
                .commit();
    }

    @Override
    public void onConfirm() {
        loginAndRegistViewModel.unRegister(HHZAccountKitKt.currentUserNick());
    }

    private void bindViewModel() {
        loginAndRegistViewModel = new ViewModelProvider(this).get(LoginAndRegistViewModel.class);

        HhzBizExtKt.observeSafely(loginAndRegistViewModel.loginResultLiveData, this, result -> {
            // Only code 1 is acted on. Other codes leave the activity open with no message from
            // this observer.
            if (result.code == 1) {
                SpUtils.putString(this, AppConstants.ACCOUNT_PREF_KEY, "");
                ToastUtil.showToastText(this, "申请成功");
                finish();
            }
            return null;
        }).onError(error -> {
            loginAndRegistViewModel.handleError(error);
            return null;
        });
    }
}
