/*
 * Hosts the account cancellation flow in one container: an attention page first, then a confirm
 * page pushed on top. As the CrossOutListener, onNext pushes the confirm fragment and onConfirm
 * calls crossOut on LoginAndRegistViewModel. The subscription to crossOutObs, set up in
 * bindViewModel, handles the result.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/setting/crossOut")
public class CrossOutActivity extends BaseLifyCycleActivity implements CrossOutAttentionFragment.CrossOutListener {
    LoginAndRegistViewModel loginAndRegistViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new CrossOutAttentionFragment(), CrossOutAttentionFragment.class.getSimpleName())
                    .commit();
        }

        bindViewModel();
    }

    private void bindViewModel() {
        // Errors are routed to a subject tied to this activity's lifecycle.
        loginAndRegistViewModel = new LoginAndRegistViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this));
        // Results are handled on the main thread, and the subscription ends with the activity
        // lifecycle.
        loginAndRegistViewModel.crossOutObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(apiModel -> {
            // Only code 1 counts as success: the stored account is blanked, the success toast is
            // shown, the recommend flag is reset and the activity closes. Other codes are ignored
            // here.
            if (apiModel.code == 1) {
                SpUtils.put(CrossOutActivity.this, ApiConstants.ACCOUNT_PREF_KEY, "");
                ToastUtil.showToastText((Context) CrossOutActivity.this, "申请成功");
                SpUtils.put(getApplicationContext(), "is_showed_recommend_user", false);
                finish();
            }
        }, SafeConsumer.wrapErrorConsumer(throwable -> {
            loginAndRegistViewModel.handleError(throwable);
        }));
    }

    @Override
    public void onNext() {
        // The transaction goes on the back stack, so back returns to the attention page, using the
        // same slide animations on pop.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                .add(R.id.container, new CrossOutConfrimFragment(), CrossOutConfrimFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onConfirm() {
        // The outcome arrives later through crossOutObs, not as a return value here.
        loginAndRegistViewModel.crossOut();
    }
}
