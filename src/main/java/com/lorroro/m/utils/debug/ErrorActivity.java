/*
 * Debug screen whose six buttons each call the matching ErrorViewModel method (unjson, api403,
 * api404, api500, api502, api200). The outcomes arrive on the view model's requestDebugObs, which
 * onCreate subscribes to once for the activity's lifetime. Success values are dropped there, and
 * errors are handed back to the view model's handleError.
 */
package com.lorroro.m.utils.debug;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.viewModel.ErrorViewModel;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ErrorActivity extends BaseLifyCycleActivity {

    ErrorViewModel errorViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Binding sets up the click listeners, which call into errorViewModel. That field is
        // assigned on the next line, before onCreate returns and any click can be delivered.
        ButterKnife.bind(this);
        // The view model is built with an observable from Utility.getShowMsgObs, which is given
        // this activity and its lifecycle transformer.
        errorViewModel = new ErrorViewModel(Utility.getShowMsgObs(this.bindToLifecycle(), this));
        // Success values are ignored. Errors are recorded through ConsumerWrapper.wrapError
        // and then passed to handleError on the main thread until the lifecycle ends.
        errorViewModel.requestDebugObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(new Consumer<ApiModel>() {
                    @Override
                    public void accept(ApiModel appLogoInf) {
                        // do nothing..
                    }
                }, ConsumerWrapper.wrapError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        errorViewModel.handleError(throwable);
                    }
                })));
    }

    /**
     * These are the same six ids that the view binder wires to this method.
     */
    @OnClick({R.id.unjson, R.id.api403, R.id.api404, R.id.api500, R.id.api502,R.id.api200})
    public void onClick(View view) {
        // The branch is picked by view id. Any other id falls to the default and does nothing.
        switch (view.getId()) {

            case R.id.unjson:
                errorViewModel.unjson();
                break;
            case R.id.api403:
                errorViewModel.api403();
                break;

            case R.id.api404:
                errorViewModel.api404();
                break;

            case R.id.api500:
                errorViewModel.api500();
                break;

            case R.id.api502:
                errorViewModel.api502();
                break;

            case R.id.api200:
                errorViewModel.api200();
                break;

            default:

                break;
        }
    }
}
