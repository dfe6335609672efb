/*
 * Screen with six buttons, each starting a different request on ErrorViewModel. Results arrive on
 * the view model's resultObs and are observed on the main thread, tied to the activity lifecycle.
 * Successful results are ignored, and errors go back to the view model's handleError.
 */
package com.lorroro.m.ui.debug;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.ErrorViewModel;
import com.lorroro.m.utils.ApiSubscriber;
import com.lorroro.m.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ErrorActivity extends BaseLifyCycleActivity {
    ErrorViewModel errorViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558469);
        ButterKnife.bind(this);

        // Must be created before resultObs is read below and before any click reaches onClick.
        errorViewModel = new ErrorViewModel(DisposableUtils.bindLifecycle(bindToLifecycle(), this));
        // compose(bindToLifecycle()) ends the subscription with the activity's lifecycle, so
        // results stop arriving after it is destroyed.
        errorViewModel.resultObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<>(model -> {
                }, ApiSubscriber.errorHandler(e -> {
                    this.errorViewModel.handleError(e);
                })));
    }

    @OnClick({2131365979, 2131361915, 2131361916, 2131361917, 2131361918, 2131361914})
    public void onClick(View view) {
        // Ids outside these six cases match no branch and do nothing.
        switch (view.getId()) {
            case 2131365979:
                errorViewModel.requestFirst();
                break;
            case 2131361915:
                errorViewModel.requestSecond();
                break;
            case 2131361916:
                errorViewModel.requestThird();
                break;
            case 2131361917:
                errorViewModel.requestFourth();
                break;
            case 2131361918:
                errorViewModel.requestFifth();
                break;
            case 2131361914:
                errorViewModel.requestSixth();
                break;
        }
    }

}
