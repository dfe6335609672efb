/*
 * Runs a first-use setup sequence driven by the flags of the injected SubscribeInfo. initStat()
 * shows the first unfinished step as a fragment in R.id.container: protocol agreement, then
 * nickname, then decoration status, then the recommended-user list. It finishes the activity once
 * all are done. Fragment callbacks start view-model requests or set a flag, and the view-model
 * observers mark a step done and call initStat() again. ARouter's inject must run before the first
 * initStat() call, because that call reads initStat. A progress dialog covers the nickname save.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.SubscribeInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ConfirmUserProtocolFragment;
import com.lorroro.m.ui.homepage.home.feed.RecommendUserFragment;
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;

@Route(path = "/USER/InitStatActivity")
public class InitStatActivity extends BaseLifyCycleActivity
        implements EditUserNickFragment.NickListener,
        ConfirmUserProtocolFragment.UserProtocolListener, ImproveDecorationStatusFragment.ImproveDecorationStatusListener {

    public static final String PARAMS_INIT_STAT = "initStat";
    @Autowired
    public SubscribeInfo initStat;

    UserSettingViewModel userSettingViewModel;

    SettingUserInfoViewModel userInfoViewModel;

    public ProgressDialog mDialog;

    private void bindViewModel() {
        // Errors of both view models show as their error toasts.
        userSettingViewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(SettingUserInfoViewModel.class);

        // A saved nick comes back after the view model has refetched and saved the user info,
        // so later steps read the updated nick; the nick step is then done.
        userInfoViewModel.getNickName().observe(this, nick -> {
            this.disDialog();
            initStat.is_nick = 1;
            initStat();
        });

        // Any emitted agree result counts as acceptance, because the observer sets the flag
        // without inspecting listApiModel.
        userSettingViewModel.getAgreeProtocolResult().observe(this, listApiModel -> {
            initStat.is_agree_protocol = 1;
            initStat();
        });

        // This closes the dialog when loading turns false even if no new nick value arrives; null
        // or true leaves the dialog as it is.
        userInfoViewModel.getLoading().observe(this, loading -> {
            if (loading != null && !loading) disDialog();
        });
    }

    /**
     * Checks the flags in a fixed order and adds exactly one fragment without removing earlier
     * ones, so each step stacks over the last. Example: is_agree_protocol=1, is_nick=1 and
     * decoration_status=0 shows ImproveDecorationStatusFragment; nonzero decoration_status with
     * is_showed_user_list=1 finishes.
     */
    private void initStat() {

        if (initStat.is_agree_protocol == 0) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ConfirmUserProtocolFragment.newInstance(), ConfirmUserProtocolFragment.class.getSimpleName())
                    .commit();
        } else {
            if (initStat.is_nick == 0) {
                // The nick fragment gets true while the user list is still unshown, plus the
                // nick_illegal_msg carried in initStat.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, ResetUserNickFragment.newInstance(initStat.is_showed_user_list == 0, initStat.nick_illegal_msg)
                        , ResetUserNickFragment.class.getSimpleName())
                        .commit();
            } else {
                if (initStat.decoration_status == 0) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, ImproveDecorationStatusFragment.newInstance())
                            .commit();
                } else if (initStat.is_showed_user_list == 0) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, RecommendUserFragment.newInstance(false, true))
                            .commit();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Does nothing before initDialog has created the dialog or while it is hidden.
     */
    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void improveDecorationStatus(String status) {
        // Integer.parseInt throws NumberFormatException for a non-numeric status. Status 3 is
        // returned to the caller as an int under "initStat"; other values give RESULT_OK with no
        // data. A status of 0 would make initStat() show the decoration fragment again.
        initStat.decoration_status = Integer.parseInt(status);
        if (initStat.decoration_status == 3) {
            Intent intent = new Intent();
            intent.putExtra(PARAMS_INIT_STAT, initStat.decoration_status);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        initStat();
    }

    /**
     * Creates the indeterminate, non-cancelable dialog once, then reuses it and reshows it only
     * when hidden.
     */
    public void initDialog() {
        if (mDialog == null) {
            mDialog = ProgressDialog.show(this, "提示", "正在更新，请稍等...", true, false);
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super, so it cannot close the activity; it pops only an entry that a
        // fragment put on the back stack, as initStat() adds none.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onConfrimUserProtocol() {
        // The protocol step is marked done in the getAgreeProtocolResult observer, not here.
        userSettingViewModel.agreeUserProtocol();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_setting);
        ARouter.getInstance().inject(this);
        // On recreation the fragment manager restores the shown fragment, so skipping initStat()
        // avoids adding a second one.
        if (savedInstanceState == null) {
            initStat();
        }
        // The protocol and nick steps advance only through the observers attached here.
        bindViewModel();
    }

    @Override
    public void onDisAgreeUserProtocol() {
        // Only warns; the protocol fragment stays and no flag changes, so the user must still
        // agree.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(R.string.tip_warm)
                .setMessage("当你同意《示例家用户协议》方可使用示例家")
                .setPositiveButton(R.string.tip_confirm, (dialog, i) ->
                        dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void setNick(String nick) {
        // The dialog is closed later by the getNickName or getLoading observer.
        initDialog();
        userInfoViewModel.editNickName(nick, "1");
    }
}
