/*
 * Lets a user rate an order and write a review, then submits both and returns the order number to
 * the caller. The order number travels from newInstance through the fragment arguments into
 * onCreate. onViewCreated wires the text watcher, the rating listener, the click handlers and the
 * view model, in that order. Both the text box and the rating bar recompute whether submit is
 * enabled. On success the activity finishes with RESULT_OK; on error only the loading animation
 * stops.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderAppraise;

import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.lorroro.base.base.BaseFragment;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.databinding.FragmentOrderAppraiseBinding;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderAppraiseFragment extends BaseFragment<FragmentOrderAppraiseBinding> {

    /**
     * Read from the arguments in onCreate; stays null if there are no arguments or no value under
     * the key.
     */
    private String orderNo;

    OrderAppraiseViewModel orderAppraiseViewModel;

    /**
     * Passes orderNo through the arguments rather than a field, so the value survives the system
     * recreating the fragment.
     */
    public static OrderAppraiseFragment newInstance(String orderNo) {
        OrderAppraiseFragment fragment = new OrderAppraiseFragment();
        Bundle args = new Bundle();
        args.putString(OrderAppraiseActivity.ARG_ORDER_NO, orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            orderNo = getArguments().getString(OrderAppraiseActivity.ARG_ORDER_NO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // textChanges emits the current text on subscribe, so the button state is set once here
        // before any typing.
        RxTextView.textChanges(getViewBinding().etAppraise).subscribe(charSequence -> {
            // Enabled when the trimmed text is non-empty and the rating is above 0, or when the
            // rating alone is above 3. For example, rating 2 with text "ok" enables it, while
            // rating 2 with only spaces does not.
            if ((charSequence.toString().trim().length() > 0 && getViewBinding().ratingBar.getRating() > 0) || getViewBinding().ratingBar.getRating() > 3) {
                getViewBinding().tvSubmit.setEnabled(true);
            } else {
                getViewBinding().tvSubmit.setEnabled(false);
            }
        });

        getViewBinding().ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Hint and button state follow the rating only while the box is blank. Ratings 1
                // to 3 need text; 4 and 5 may be submitted blank. The cast truncates, so 3.5 acts
                // as 3, and 0 disables the button.
                if (getViewBinding().etAppraise.getText().toString().trim().length()==0) {
                    switch ((int) rating) {
                        case 0:
                            getViewBinding().tvSubmit.setEnabled(false);
                            break;
                        case 1:
                            getViewBinding().etAppraise.setHint("服务这么差？！请告诉我们你到底经历了什么");
                            getViewBinding().tvSubmit.setEnabled(false);
                            break;
                        case 2:
                        case 3:
                            getViewBinding().etAppraise.setHint("有什么想吐槽的？尽管写下来吧～");
                            getViewBinding().tvSubmit.setEnabled(false);
                            break;
                        case 4:
                            getViewBinding().etAppraise.setHint("请告诉我们你的意见或建议吧");
                            getViewBinding().tvSubmit.setEnabled(true);
                            break;
                        case 5:
                            getViewBinding().etAppraise.setHint("谢谢你的肯定");
                            getViewBinding().tvSubmit.setEnabled(true);
                            break;
                    }
                } else {
                    // With any non-blank text present, a nonzero rating is enough to submit.
                    if (rating > 0) {
                        getViewBinding().tvSubmit.setEnabled(true);
                    } else {
                        getViewBinding().tvSubmit.setEnabled(false);
                    }
                }

            }
        });
        // setEvent runs first, but the submit handler reads orderAppraiseViewModel only on a
        // click, and no click can arrive before this method returns and the model exists.
        setEvent();
        bindViewModel();
    }

    private void bindViewModel() {
        orderAppraiseViewModel = new OrderAppraiseViewModel(
                ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Success stops the animation and puts the order number under ARG_ORDER_NO in a result
        // intent. It then finishes with RESULT_OK, which OrderDetailActivity needs before it
        // refreshes for its appraise request code. bindToLifecycle disposes the subscription
        // together with the fragment.
        orderAppraiseViewModel.appraiseObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer(result -> {
                    getViewBinding().loadAnimationView.loadingComplete();
                    Intent intent = new Intent();
                    intent.putExtra(OrderAppraiseActivity.ARG_ORDER_NO, orderNo);

                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }, SafeConsumer.errorConsumer(throwable -> {
                            // Errors go to the view model together with loadingExceptionObs, whose
                            // subscriber below ends the loading animation.
                            orderAppraiseViewModel.handleError(throwable, orderAppraiseViewModel.loadingExceptionObs);
                        }))
                );
        orderAppraiseViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(show -> {
                    getViewBinding().loadAnimationView.loadingComplete();
                });

    }

    /**
     * Back closes the activity and hides the keyboard. Submit hides the keyboard, shows loading
     * and sends the order number, the raw rating float and the untrimmed review text.
     */
    public void setEvent() {
        getViewBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                KeyboardUtils.hideKeyboard((Context) getActivity());
            }
        });
        getViewBinding().tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard((Context) getActivity());
                getViewBinding().loadAnimationView.showLoading();
                // The button's enabled state is the only guard; this handler rechecks neither the
                // rating nor the text.
                orderAppraiseViewModel.appraise(orderNo, getViewBinding().ratingBar.getRating(), getViewBinding().etAppraise.getText().toString());
            }
        });
    }
}
