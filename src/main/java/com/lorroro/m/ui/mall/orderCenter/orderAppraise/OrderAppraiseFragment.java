/*
 * Screen for rating an order and submitting an optional text review. The order number arrives
 * through the arguments bundle built by newInstance and is read in onCreate. onViewCreated wires
 * two listeners that enable or disable the submit view from the rating and the text, then creates
 * the view model. Tapping submit shows a loading state and calls the view model. Its result stream
 * either finishes the activity with the order number as RESULT_OK data or routes the error into a
 * second stream, whose only effect is to end the loading state.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderAppraiseFragment extends BaseLifeCycleSupportFragment {

    /**
     * Static description of the onClick method, built once during class initialization and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.rating_bar) RatingBar ratingBar;
    @BindView(R.id.et_appraise) EditText etAppraise;
    @BindView(R.id.load_animation_view) HHZLoadingView loadAnimationView;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    OrderAppraiseViewModel orderAppraiseViewModel;

    private String orderNo;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderAppraiseFragment.java", OrderAppraiseFragment.class);
        // The signature describes onClick as public (modifier flag "1"), taking one View named
        // view and returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.mall.orderCenter.orderAppraise.OrderAppraiseFragment",
                        "android.view.View", "view", "", "void"), 0);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_order_appraise;
    }

    /**
     * The order number is stored in the arguments, so it survives re-creation of the fragment.
     */
    public static OrderAppraiseFragment newInstance(String orderNo) {
        OrderAppraiseFragment fragment = new OrderAppraiseFragment();
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderNo stays null and is passed as null to submitAppraise.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RxTextView emits the current text on subscription, so the submit state is set once at
        // once and then on every edit. Because && binds tighter than ||, the test reads (non-blank
        // text and rating > 0) or rating > 3. For example, blank text with 4 stars enables submit,
        // "ok" with 2 stars enables it, and blank text with 3 stars disables it.
        RxTextView.textChanges(etAppraise).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 0 && ratingBar.getRating() > 0 || ratingBar.getRating() > 3) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                // With blank text, the hint and the enabled state follow the whole-star rating:
                // 1–3 need text and stay disabled, while 4–5 may submit as is.
                if (etAppraise.getText().toString().trim().length() == 0) {
                    // The cast truncates half stars, so 3.5 behaves as 3.
                    switch ((int) rating) {
                        case 0:
                            tvSubmit.setEnabled(false);
                            break;
                        case 1:
                            etAppraise.setHint("服务这么差？！请告诉我们你到底经历了什么");
                            tvSubmit.setEnabled(false);
                            break;
                        case 2:
                        case 3:
                            etAppraise.setHint("有什么想吐槽的？尽管写下来吧～");
                            tvSubmit.setEnabled(false);
                            break;
                        case 4:
                            etAppraise.setHint("请告诉我们你的意见或建议吧");
                            tvSubmit.setEnabled(true);
                            break;
                        case 5:
                            etAppraise.setHint("谢谢你的肯定");
                            tvSubmit.setEnabled(true);
                            break;
                    }
                } else if (rating > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        bindViewModel();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    @Instrumented
    public void onClick(View v) {
        // The join point is built before the try, so the finally block can pass it to the aspect
        // even when the click handling throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    break;
                case R.id.tv_submit:
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    // Loading stays visible until submitAppraiseObs delivers success or the error
                    // path signals loadingExceptionObs. The text is sent untrimmed and the rating
                    // as a float.
                    loadAnimationView.showLoading();
                    orderAppraiseViewModel.submitAppraise(orderNo, ratingBar.getRating(), etAppraise.getText().toString());
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    private void bindViewModel() {
        // The view model is tied to this fragment's lifecycle and its activity.
        orderAppraiseViewModel = new OrderAppraiseViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));
        // On success, loading ends, orderNo is returned to the caller with RESULT_OK and the
        // screen closes. Errors go to handleError together with loadingExceptionObs, which the
        // next subscription watches.
        orderAppraiseViewModel.submitAppraiseObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer(s -> {
            loadAnimationView.loadingComplete();
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderNo);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }, SafeConsumer.wrapErrorConsumer(throwable -> orderAppraiseViewModel.handleError(throwable, orderAppraiseViewModel.loadingExceptionObs))));
        // Any throwable on this stream only ends the loading animation. Both subscriptions are
        // observed on the main thread and are disposed with the lifecycle.
        orderAppraiseViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> loadAnimationView.loadingComplete());
    }
}
