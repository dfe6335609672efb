/*
 * Shows a set of cards whose clicks each request a state change, and closes the host activity once
 * the server reports success. ButterKnife binds the views and sends card clicks to onClick, which
 * maps the card to a TYPE value and calls SetStateViewModel.setState. The view model publishes the
 * reply or the error on its two subjects, and bindViewModel subscribes to both on the main thread
 * for the fragment's lifecycle. viewModel is created only in onViewCreated, so onClick relies on
 * that step having already run.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.app.Activity;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CheckTimeFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.card_prepare)
    LinearLayout cardPrepare;
    @BindView(R.id.card_ing)
    LinearLayout cardIng;
    @BindView(R.id.card_living)
    LinearLayout cardLiving;
    @BindView(R.id.card_none)
    LinearLayout cardNone;
    @BindView(R.id.card_desgin)
    CardView cardDesgin;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * These are the values passed to setState: card_prepare sends 1, card_ing 2, card_living 3 and
     * card_none 4. onClick never sends TYPE_DESIGN.
     */
    int TYPE_PREPARE = 1;
    int TYPE_ING = 2;
    int TYPE_LIVING = 3;
    int TYPE_NONE = 4;
    int TYPE_DESIGN = 11;

    SetStateViewModel viewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_check_time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates getFragmentLayout, so the annotated fields
        // and click handlers refer to this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * The arguments Bundle is empty, but setting it means getArguments returns a Bundle rather
     * than null.
     */
    public static CheckTimeFragment newInstance() {
        Bundle args = new Bundle();
        CheckTimeFragment fragment = new CheckTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViewModel() {
        viewModel = new SetStateViewModel();

        // Replies arrive on a background thread, so observeOn moves checkData onto the main thread
        // before it touches the activity.
        viewModel.setState.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<String>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<String>>() {
                    @Override
                    public void call(ApiModel<String> data) {
                        checkData(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors on the reply stream are passed into toastExceptionObs, so both
                        // kinds of failure share one handler.
                        viewModel.toastExceptionObs.onNext(throwable);
                    }
                }));
        viewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If ReLoginUtils.LaunchLogin returns false, the throwable's message is
                        // shown as a toast; if it returns true, the loading view is marked
                        // complete instead.
                        if (!ReLoginUtils.LaunchLogin(throwable,getActivity())) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }else{
                            loadingView.loadingComplete();
                        }
                    }
                });
    }

    private void checkData(ApiModel<String> data) {
        // Only code 1 counts as success: the activity gets RESULT_OK and finishes, which hands
        // control back to whoever started it for a result. This method does nothing for any other
        // code.
        if(data.code==1){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick({R.id.card_prepare, R.id.card_ing, R.id.card_living, R.id.card_none, R.id.card_desgin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_prepare:
                viewModel.setState(TYPE_PREPARE);
                break;
            case R.id.card_ing:
                viewModel.setState(TYPE_ING);
                break;
            case R.id.card_living:
                viewModel.setState(TYPE_LIVING);
                break;
            case R.id.card_none:
                viewModel.setState(TYPE_NONE);
                break;
            // The design card is bound and clickable, but clicking it sends no request.
            case R.id.card_desgin:
                break;
        }
    }
}
