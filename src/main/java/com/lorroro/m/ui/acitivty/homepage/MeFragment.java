/*
 * Shows the signed-in account's profile page by loading user info through UserCenterViewModel and
 * placing one of three child fragments in fl_content, chosen by the user's type. onViewCreated
 * creates the view model and observes its error and user-info data, and onResume compares the
 * remembered uid and token with the globals on JApplication to decide whether to drop the children
 * or reload. Each loaded result is stored globally and passed to loadingFragmentByUser, which
 * swaps in a new child when the uid changed or adds or refreshes the matching one otherwise.
 * Errors either hand off to login or show a retry page, and both paths mark user info for refresh.
 */
package com.lorroro.m.ui.acitivty.homepage;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.userCenter.BrandCenterFragment;
import com.lorroro.m.ui.acitivty.userCenter.DesignCenterFragment;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterFragment;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.widget.HHZLoadingView;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;

public class MeFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;


    /**
     * Created in bindViewModel from onViewCreated, which runs before onResume, so onResume can
     * call it.
     */
    UserCenterViewModel userCenterViewModel;

    /**
     * Token in use at the last load; onResume compares it with JApplication.hhz_token to notice a
     * token change.
     */
    String currentToken;
    /**
     * uid of the page shown: empty means nothing loaded yet, and a value different from
     * JApplication.uid means another account signed in.
     */
    String uid;
    /**
     * Latest loaded profile, read by loadingFragmentByUser for its uid and type.
     */
    HZUserInfo userInfo;

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_with_fragment_and_loading;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
    }

    private void bindViewModel() {
        // Built with new on each call, so every new view gets its own view model, with observers
        // tied to the view lifecycle.
        userCenterViewModel = new UserCenterViewModel(getActivity().getApplication());

        userCenterViewModel.getLastError()
                .observe(getViewLifecycleOwner(), new Observer<Throwable>() {
                    @Override
                    public void onChanged(Throwable throwable) {
                        if (throwable == null) return; // cleared on success
                        // The boolean from LaunchLogin picks the branch: false shows the retry
                        // page here, true shows nothing. Both set the refresh flag, so onResume's
                        // last branch reloads when the uid is unchanged.
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            //显示重试页面
                            loadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The spinner stays until a result arrives; success calls
                                    // loadingComplete, and a new failure comes back through this
                                    // observer.
                                    loadingView.showLoading();
                                    // The retry re-requests with the current global token and the
                                    // current global uid.
                                    userCenterViewModel.loadUserCenter(JApplication.uid);
                                }
                            });
                            JApplication.getInstance().setNeedRefreshUserInfo(true);
                        } else {
                            JApplication.getInstance().setNeedRefreshUserInfo(true);
                        }
                    }
                });

        // Failures land in lastError, so load errors take the same retry/relogin path as above.
        userCenterViewModel.userInfo
                .observe(getViewLifecycleOwner(), new Observer<ApiModel<com.entity.HZUserInfo>>() {
                            @Override
                            public void onChanged(ApiModel<com.entity.HZUserInfo> apiModel) {
                                // Runs for every emitted result and hides the loading view before
                                // the children are updated.
                                loadingView.loadingComplete();
                                // The Gson round trip turns the response data into this package's
                                // HZUserInfo by matching JSON field names.
                                userInfo = new Gson().fromJson(new Gson().toJson(apiModel.getData()), HZUserInfo.class);
                                // Stored on JApplication so code outside this fragment can read
                                // the same profile.
                                JApplication.userDataInfo = userInfo;
                                loadingFragmentByUser();
                            }
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only when empty, so later checks compare against the token of the last load and not
        // a fresh copy on each resume.
        if (TextUtils.isEmpty(currentToken)) {
            currentToken = JApplication.hhz_token;
        }
        // Four cases in order: logged out, first load, different account, and same account with a
        // new token or the refresh flag. Example: local uid "a" with JApplication.uid "b" takes
        // the third branch and loads "b".
        if (TextUtils.isEmpty(JApplication.uid)) {
            //退出了登录
            Fragment userCenterFragment = getChildFragmentManager().findFragmentByTag(UserCenterFragment.class.getSimpleName());
            Fragment brandCenterFragment = getChildFragmentManager().findFragmentByTag(BrandCenterFragment.class.getSimpleName());
            Fragment designCenterFragment = getChildFragmentManager().findFragmentByTag(DesignCenterFragment.class.getSimpleName());
            if (userCenterFragment != null) {
                getChildFragmentManager().beginTransaction().remove(userCenterFragment).commit();
            }
            if (designCenterFragment != null) {
                getChildFragmentManager().beginTransaction().remove(designCenterFragment).commit();
            }
            if (brandCenterFragment != null) {
                getChildFragmentManager().beginTransaction().remove(brandCenterFragment).commit();
            }
            // Copying the empty global uid makes the first resume after login take the first-load
            // branch.
            uid = JApplication.uid;
        } else if (TextUtils.isEmpty(uid)) {
            //未选择的uid，重新获取
            currentToken = JApplication.hhz_token;
            // uid is set before loading, so loadingFragmentByUser usually finds it equal to the
            // loaded uid and takes its add-or-refresh path.
            uid = JApplication.uid;
            loadingView.showLoading();
            userCenterViewModel.loadUserCenter(uid);
        } else if (!uid.equals(JApplication.uid)) {
            //登录的用户已经不是当前的用户，重新登录了
            currentToken = JApplication.hhz_token;
            loadingView.showLoading();
            // The local uid keeps its old value, so loadingFragmentByUser sees a mismatch and
            // replaces the child for the new account.
            userCenterViewModel.loadUserCenter(JApplication.uid);
        } else if ((currentToken != null && !currentToken.equals(JApplication.hhz_token)) || JApplication.getInstance().isNeedRefreshUserInfo()) {
            currentToken = JApplication.hhz_token;
            loadingView.showLoading();
            userCenterViewModel.loadUserCenter(uid);
        }
    }

    /**
     * Called after each successful load, once userInfo has been set.
     */
    public void loadingFragmentByUser() {
        // Cleared first, so a refresh requested by the error handler counts as done once data
        // arrives.
        JApplication.getInstance().setNeedRefreshUserInfo(false);
        // A known uid that differs from the loaded one means another account: replace whatever
        // child sits in fl_content and adopt the loaded uid.
        if (uid != null && !uid.equals(userInfo.uid)) {
            uid = userInfo.uid;
            // Type "0", "1" and "2" pick the user, brand or design center; any other value leaves
            // fl_content as it is.
            switch (userInfo.type) {
                case "0":
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, UserCenterFragment.newInstance(userInfo, false), UserCenterFragment.class.getSimpleName())
                            .commit();
                    break;
                case "1":
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, BrandCenterFragment.newInstance(userInfo, false), BrandCenterFragment.class.getSimpleName())
                            .commit();
                    break;
                case "2":
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, DesignCenterFragment.newInstance(userInfo, false), DesignCenterFragment.class.getSimpleName())
                            .commit();
                    break;
                default:
                    break;
            }
        } else {
            Fragment userCenterFragment = getChildFragmentManager().findFragmentByTag(UserCenterFragment.class.getSimpleName());
            Fragment brandCenterFragment = getChildFragmentManager().findFragmentByTag(BrandCenterFragment.class.getSimpleName());
            Fragment designCenterFragment = getChildFragmentManager().findFragmentByTag(DesignCenterFragment.class.getSimpleName());

            // Same account: a child of the right type is refreshed in place; otherwise it is added
            // when none of the three children exists, or replaces whichever other child is
            // present.
            switch (userInfo.type) {
                case "0":
                    if (userCenterFragment == null) {
                        if (brandCenterFragment == null && designCenterFragment == null)
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fl_content, UserCenterFragment.newInstance(userInfo, false), UserCenterFragment.class.getSimpleName())
                                    .commit();
                        else
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fl_content, UserCenterFragment.newInstance(userInfo, false), UserCenterFragment.class.getSimpleName())
                                    .commit();
                    } else {
                        ((UserCenterFragment) userCenterFragment).refreshUserInfo(userInfo);
                    }
                    break;
                case "1":
                    // Example: type "1" with only UserCenterFragment present leaves
                    // brandCenterFragment null and userCenterFragment set, so the replace branch
                    // swaps it out.
                    if (brandCenterFragment == null) {
                        if (userCenterFragment == null && designCenterFragment == null)
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fl_content, BrandCenterFragment.newInstance(userInfo, false), BrandCenterFragment.class.getSimpleName())
                                    .commit();
                        else
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fl_content, BrandCenterFragment.newInstance(userInfo, false), BrandCenterFragment.class.getSimpleName())
                                    .commit();
                    } else {
                        ((BrandCenterFragment) brandCenterFragment).refreshUserInfo(userInfo);
                    }
                    break;
                case "2":
                    if (designCenterFragment == null) {
                        if (brandCenterFragment == null && userCenterFragment == null)
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fl_content, DesignCenterFragment.newInstance(userInfo, false), DesignCenterFragment.class.getSimpleName())
                                    .commit();
                        else
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fl_content, DesignCenterFragment.newInstance(userInfo, false), DesignCenterFragment.class.getSimpleName())
                                    .commit();
                    } else {
                        ((DesignCenterFragment) designCenterFragment).refreshUserInfo(userInfo);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
