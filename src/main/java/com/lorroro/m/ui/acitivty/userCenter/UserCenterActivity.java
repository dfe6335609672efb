/*
 * Loads one user's profile by uid and shows a fragment chosen by the profile's type. onCreate
 * takes the uid from the intent, or keeps the default, then wires the view model's two streams and
 * only then starts the request. A successful result fills userInfo and hands off to
 * loadingFragmentByUser. A failure, including one thrown while handling the result, goes to
 * loadingExceptionObs, which either hands off to re-login or shows an error view whose retry
 * repeats the request. The back key closes only this screen when a uid was passed in, and
 * otherwise exits the app.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserCenterActivity extends BaseLifyCycleActivity {
    public static final String ARG_USERINFO = "userInfo";
    public static final String ARG_IS_ME = "notMe";
    public static final String ARG_CAN_RETURN = "canReturn";
    public static final String ARG_UID = "uid";


    HZUserInfo userInfo;
    /**
     * Used when the intent carries no uid; loadingFragmentByUser also compares the loaded uid with
     * this same literal.
     */
    String uid = "22829";
    HHZLoadingView loadingView;
    UserCenterViewModel userCenterViewModel;

    /**
     * Puts the caller's simple class name under "pre_page", the uid, and false under ARG_IS_ME
     * into the intent, so onKeyDown later sees a uid extra and just finishes.
     */
    public static void LaunchUserCenterActivity(Context context, String uid) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_UID, uid);
        intent.putExtra(ARG_IS_ME, false);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);
        loadingView = (HHZLoadingView) findViewById(R.id.loadingView);
        Intent intent = getIntent();
        if (intent.hasExtra(ARG_UID)) {
            uid = intent.getStringExtra(ARG_UID);
        }

        // bindViewModel creates userCenterViewModel, so calling getUserCenter before it would hit
        // a null field; it also subscribes before the request is issued.
        bindViewModel();
        loadingView.showLoading();
        userCenterViewModel.getUserCenter(JApplication.hhz_token, uid);

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void bindViewModel() {

        userCenterViewModel = new UserCenterViewModel();
        // Both streams are observed on the main thread and bound to the activity lifecycle, so
        // their handlers can touch views and stop with the activity.
        userCenterViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((error) -> {
                    // A true result from LaunchLogin suppresses the error view. Either way the
                    // application is flagged to refresh user info.
                    boolean showError = !ReLoginUtils.LaunchLogin(error, this);
                    if (showError) {
                        loadingView.showError(getString(R.string.error_msg), (v) -> {
                            loadingView.showLoading();
                            userCenterViewModel.getUserCenter(JApplication.hhz_token, uid);
                        });
                        JApplication.getInstance().setNeedRefreshUserInfo(true);
                    } else {
                        JApplication.getInstance().setNeedRefreshUserInfo(true);
                    }

                });
        // CustomErrorAction records any error and pushes it into loadingExceptionObs, so failures
        // on this stream take the same retry or re-login path.
        userCenterViewModel.getUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<HZUserInfo>>() {
                    @Override
                    public void call(ApiModel<HZUserInfo> hzUserInfoApiModel) {
                        loadingView.loadingComplete();
                        userInfo = hzUserInfoApiModel.getData();
                        loadingFragmentByUser();
                    }
                }, CustomErrorAction.recordError((e) -> userCenterViewModel.loadingExceptionObs.onNext(e)))
                );
    }

    /**
     * The isFinishing guard skips fragment transactions on a closing activity, and
     * commitAllowingStateLoss lets a late result commit after state is saved. Type "0" with uid
     * "22829" replaces the container with LiveFragment, other "0" profiles add UserCenterFragment,
     * "1" adds BrandCenterFragment and "2" adds DesignCenterFragment. Any other type adds nothing.
     */
    public void loadingFragmentByUser() {
        if (!isFinishing()) {
            switch (userInfo.type) {
                case "0":
                    if (userInfo.uid.equals("22829")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, LiveFragment.newInstance(userInfo, true), LiveFragment.class.getSimpleName()).commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, UserCenterFragment.newInstance(userInfo, true), UserCenterFragment.class.getSimpleName()).commitAllowingStateLoss();
                    }
                    break;
                case "1":
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BrandCenterFragment.newInstance(userInfo, true), BrandCenterFragment.class.getSimpleName()).commitAllowingStateLoss();
                    break;
                case "2":
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, DesignCenterFragment.newInstance(userInfo, true), DesignCenterFragment.class.getSimpleName()).commitAllowingStateLoss();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed (returns true); every other key goes to the superclass.
        boolean bFlag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra(ARG_UID)) {
                finish();
            } else {
                ExitUtil.ExitApp(this);
            }
        } else {
            bFlag = super.onKeyDown(keyCode, event);
        }
        return bFlag;
    }
}
