/*
 * A dialog that lets the user pick a country calling code from a list. onViewCreated sets up the
 * adapter over codeList and asks PhoneVerifyCodeViewModel to load the codes. Its LiveData observer
 * then copies the loaded codes into codeList and refreshes the list. Picking a row passes the code
 * to the host activity if it implements AreaNumListener, posts an AreaNumEvent on the default
 * EventBus, and dismisses the dialog. The cancel button only dismisses. Row clicks are wrapped
 * with an AspectJ join point that a static initializer builds once.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.CountryCode;
import com.entity.CountryCodeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.event.AreaNumEvent;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class AreaNumDialogFragment extends RxDialogFragment {

    LinearLayoutManager layoutManager;
    AreaAdapter areaAdapter;
    List<CountryCode> codeList = new ArrayList<>();
    PhoneVerifyCodeViewModel loginAndRegistViewModel;

    @BindView(R.id.rl_area_num)
    RecyclerView rlAreaNum;
    AreaNumListener onChooseAreaNumListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host listener is optional. If the activity does not implement AreaNumListener, the
        // choice still reaches subscribers through the EventBus post.
        if (activity instanceof AreaNumListener) {
            onChooseAreaNumListener = (AreaNumListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onChooseAreaNumListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this call comes before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_area_num_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets codeList itself, not a copy, so the observer's clear and addAll change
        // what it displays.
        areaAdapter = new AreaAdapter(getActivity(), codeList, checkCCodeListener);
        rlAreaNum.setLayoutManager(layoutManager);
        rlAreaNum.setAdapter(areaAdapter);
        // The observer is bound before loadAreaCodes so the result of the load has a
        // subscriber.
        bindViewModel();
        loginAndRegistViewModel.loadAreaCodes();
    }

    private void bindViewModel() {
        loginAndRegistViewModel = new ViewModelProvider(this).get(PhoneVerifyCodeViewModel.class);
        // getViewLifecycleOwner ties the observer to this view, so it is removed when the view is
        // destroyed, and a recreated view adds a fresh one.
        loginAndRegistViewModel.getAreaCodeLoadedLiveData().observe(getViewLifecycleOwner(), loaded -> {
                    // Each emission replaces the list, so a second load does not add the codes
                    // again.
                    codeList.clear();
                    codeList.addAll(loginAndRegistViewModel.getCountryCodes());
                    areaAdapter.notifyDataSetChanged();
                });
    }

    View.OnClickListener checkCCodeListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(lambdaJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            // AreaAdapter.onBindViewHolder set this tag to the row's CountryCode.
            CountryCode item = (CountryCode) view.getTag(R.id.item_tag);
            if (onChooseAreaNumListener != null) {
                onChooseAreaNumListener.choosedAreaNum(item.code);
            }
            EventBus.getDefault().post(new AreaNumEvent(item.code));
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss();
        } finally {
            // This runs in finally so the aspect receives the join point even when the body
            // throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    @OnClick(R.id.btn_cancel)
    public void onClick() {
        dismissAllowingStateLoss();
    }


    public interface AreaNumListener {
        void choosedAreaNum(String AreaNum);
    }

    static {
        initJoinPoints();
    }
    /**
     * initJoinPoints in the static block above fills this field, and every click reuses it.
     */
    private static JoinPoint.StaticPart lambdaJoinPoint;
    private static void initJoinPoints() {
        Factory dicFactory = new Factory("AreaNumDialogFragment.java", AreaNumDialogFragment.class);
        lambdaJoinPoint = dicFactory.makeSJP(JoinPoint.METHOD_EXECUTION, dicFactory.makeMethodSig("1002", "lambda$new$2", "com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment", "android.view.View", "view", "", "void"), 0);
    }
}
