/*
 * Shows whether the current user's weixin, sina and qq accounts are bound and lets the user bind
 * or unbind each one. The state lives in the cached HZUserInfo: setBindStatus paints the three
 * labels from its bind_* flags, and onClick reads the same flags to choose between an unbind
 * confirmation dialog and a login request sent to the host activity through LoginListener. Results
 * come back through the view model's bindSuccessObs and unbindSuccessObs, whose handlers update
 * the flag named by the pair's second value and then repaint. bindThirdAccount passes a
 * LoginRequest to the view model to start a bind.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.HZUserInfo;
import com.entity.LoginRequest;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.BindThirdAccountViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定第三方账号
 */
public class BindThirdAccountFragment extends BaseLifeCycleSupportFragment {
    
    @BindView(R.id.tv_weixin) TextView tvWeixin;
    @BindView(R.id.tv_sina) TextView tvSina;
    @BindView(R.id.tv_QQ) TextView tvQQ;
    
    /**
     * Created in bindViewModel during onViewCreated. bindThirdAccount and the unbind dialogs
     * dereference it, so they work only after the view exists.
     */
    BindThirdAccountViewModel bindThirdAccountViewModel;
    
    /**
     * Read from the application's user cache when the fragment is constructed. The handlers below
     * write bind flags straight into this object, so the same instance is both the display source
     * and the record of changes.
     */
    HZUserInfo hzUserInfo = JApplication.getInstance().getCurrentUserCache().getCurrentUser();
    
    @Override protected int getFragmentLayout() {
        return R.layout.fragment_bind_third_account;
    }
    
    private void bindViewModel() {
        // The subject is built from the fragment lifecycle and the activity, then passed to the
        // view model, which can report failures through it.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        bindThirdAccountViewModel = new BindThirdAccountViewModel(errorSubject);
        
        // bindToLifecycle ends the subscription at the matching lifecycle event. Results are
        // observed on the main thread because the handler changes views and shows a toast.
        bindThirdAccountViewModel.bindSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                            // pair.second names the provider. Any value other than the three known
                            // keys changes no flag, but the labels are still repainted and the
                            // toast is still shown; errors go to an empty consumer.
                            switch ((String) pair.second) {
                                case "weixin":
                                    hzUserInfo.bind_weixin = 1;
                                    break;
                                case "sina":
                                    hzUserInfo.bind_sina = 1;
                                    break;
                                case "qq":
                                    hzUserInfo.bind_qq = 1;
                                    break;
                            }
                            
                            setBindStatus();
                    
                            ToastUtil.showToastText((Context) getActivity(), "绑定成功");
                        }
                        , SafeConsumer.wrapErrorConsumer(e -> {})
                ));
        
        
        // Mirrors the bind handler, except that the named flag is reset to 0 instead of set to 1.
        bindThirdAccountViewModel.unbindSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                            switch ((String) pair.second) {
                                case "weixin":
                                    hzUserInfo.bind_weixin = 0;
                                    break;
                                case "sina":
                                    hzUserInfo.bind_sina = 0;
                                    break;
                                case "qq":
                                    hzUserInfo.bind_qq = 0;
                                    break;
                            }
                    
                            setBindStatus();
                    
                            ToastUtil.showToastText((Context) getActivity(), "解绑成功");
                        }
                        , SafeConsumer.wrapErrorConsumer(e -> {})
                ));
    }
    
    /**
     * Each flag is compared with exactly 1, so any other value, including 0, shows the unbound
     * text and clears the selected state.
     */
    private void setBindStatus() {
        if(hzUserInfo.bind_qq == 1) {
            tvQQ.setSelected(true);
            tvQQ.setText("已绑定");
        } else {
            tvQQ.setSelected(false);
            tvQQ.setText("未绑定");
        }
        
        if(hzUserInfo.bind_sina == 1) {
            tvSina.setSelected(true);
            tvSina.setText("已绑定");
        } else {
            tvSina.setSelected(false);
            tvSina.setText("未绑定");
        }
        
        if(hzUserInfo.bind_weixin == 1) {
            tvWeixin.setSelected(true);
            tvWeixin.setText("已绑定");
        } else {
            tvWeixin.setSelected(false);
            tvWeixin.setText("未绑定");
        }
    }
    
    //绑定第三方账号
    public void bindThirdAccount(LoginRequest loginRequest) {
        bindThirdAccountViewModel.bindThirdAccount(loginRequest);
    }
    
    //解绑定第三方账号
    public void confirmUnbindThirdAccount(String account, DialogInterface.OnClickListener onClickListener) {
        // The positive button runs the caller's listener, which in onClick starts the unbind and
        // dismisses. Cancel only closes the dialog and leaves the flag unchanged.
        new AlertDialog.Builder(getActivity(), R.style.CommonDialog)
                .setTitle(R.string.str_tip)
                .setMessage("解绑会影响用" + account +"登录家居宝，确定解绑"+ account +"账号吗？")
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.str_ok, onClickListener)
                .create()
                .show();
    }
    
    /**
     * Set only when the host activity implements LoginListener; otherwise taps on unbound rows do
     * nothing.
     */
    private LoginListener bindOperationListener;
    
    public interface LoginListener {
        void loginWithSina();
        
        void loginWithWeixin();
        
        void loginQQ();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoginListener) {
            bindOperationListener = (LoginListener) activity;
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        bindOperationListener = null;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are painted from the cached flags before the view model exists, so the screen
        // shows the stored state right away.
        setBindStatus();
        bindViewModel();
    }
    
    @OnClick({R.id.back_view, R.id.ll_weixin, R.id.ll_sina, R.id.ll_QQ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                getActivity().onBackPressed();
                break;
            case R.id.ll_weixin:
                // A bound account (flag 1) asks for confirmation before unbinding with the key
                // "weixin"; an unbound one asks the host activity to log in. The sina and qq cases
                // follow the same pattern.
                if(hzUserInfo.bind_weixin == 1) {
                    confirmUnbindThirdAccount("微信", (dialog, which) -> {
                        bindThirdAccountViewModel.unbindThirdAccount("weixin");
                        dialog.dismiss();
                    });
                } else {
                    if(bindOperationListener != null) {
                        bindOperationListener.loginWithWeixin();
                    }
                }
                break;
            case R.id.ll_sina:
                if(hzUserInfo.bind_sina == 1) {
                    confirmUnbindThirdAccount("新浪微博", (dialog, which) -> {
                        bindThirdAccountViewModel.unbindThirdAccount("sina");
                        dialog.dismiss();
                    });
                } else {
                    if(bindOperationListener != null) {
                        bindOperationListener.loginWithSina();
                    }
                }
                break;
            case R.id.ll_QQ:
                if(hzUserInfo.bind_qq == 1) {
                    confirmUnbindThirdAccount("QQ", (dialog, which) -> {
                        bindThirdAccountViewModel.unbindThirdAccount("qq");
                        dialog.dismiss();
                    });
                } else {
                    if(bindOperationListener != null) {
                        bindOperationListener.loginQQ();
                    }
                }
                break;
        }
    }
}
