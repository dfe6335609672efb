/*
 * Runs the settings screen: it shows account rows and logout only for a logged-in user, and wires
 * each row to a route, dialog or web page. For a logged-in user, onCreate draws the profile red
 * dot from PersonalDotCache, then bindViewModel subscribes to the user-dot and logout results, and
 * onResume asks for fresh dot data each time the screen returns. The check-update row compares the
 * installed version code with the cached AppUpdateInfo, then goes through a confirm dialog, a
 * storage-permission request and finally openDownLoadManager. openDownLoadManager queues the APK
 * download and writes the request id and file name back into AppConfigCache. Logout goes through a
 * network check and a confirm dialog before LogOutViewModel runs, and its result observer clears
 * local session leftovers.
 */
package com.lorroro.m.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.entity.AppUpdateInfo;
import com.entity.HZUserInfo;
import com.entity.PersonalDotBean;
import com.entity.ShareInfoWithAna;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.exception.NotLoginException;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.PersonalDotCache;
import com.lorroro.m.databinding.ActivitySetBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.setting.SettingUserInfoActivity;
import com.lorroro.m.ui.debug.DevelopToolsActivity;
import com.lorroro.m.ui.homepage.viewModel.BackStageViewModel;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.main.msg.msgset.SettingMsgActivity;
import com.lorroro.m.ui.userCenter.model.viewmodle.SettingViewModel;
import com.lorroro.m.ui.viewModel.LogOutViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.mobile.utils.AccountUtils;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.AppUtils;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.NetworkUtils;
import com.lorroro.mobile.utils.ShortcutHelper;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseLifyCycleActivity {
    public static final String REQUEST_CODE = "request_code";
    /**
     * Read once in onCreate from AppConfigCache; when it is null, the check-update row always
     * shows the no-update dialog.
     */
    private AppUpdateInfo updateInfo;
    private BackStageViewModel mBackStageViewModel;
    private UserManagerViewModel mUserManagerViewModel;
    private HomePageViewModel mHomePageViewModel;
    private LogOutViewModel logOutViewModel;
    private SettingViewModel settingViewModel;

    /**
     * Snapshot of the current user taken in onCreate; the recommend row needs its share_info, and
     * onCreate reads its type to hide the update row.
     */
    private HZUserInfo hzUserInfo;
    private com.lorroro.m.databinding.ActivitySetBinding binding;

    /**
     * Tags the intent with the caller's simple class name under "pre_page" and starts the screen
     * with startActivity.
     */
    public static void LauncActivityForResult(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes from child screens hide red dots: 99 hides the profile-edit dot and 1 hides
        // the tvSetNotify dot; any other code leaves both as they are.
        if (resultCode == 99) {
            binding.tvEditNotify.setVisibility(View.GONE);
        } else if (resultCode == 1) {
            binding.tvSetNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from onCreate when the user is logged in, so these view models and observers
     * exist only in that case.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        logOutViewModel = new ViewModelProvider(this).get(LogOutViewModel.class);
        mUserManagerViewModel = new ViewModelProvider(this).get(UserManagerViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        mHomePageViewModel = new ViewModelProvider(this).get(HomePageViewModel.class);

        // Each fresh dot response updates the edit dot and replaces the cached copy, which
        // onCreate reads to draw the dot before the network answers; errors are swallowed.
        HhzBizExtKt.observeSafely(mUserManagerViewModel.userDot, this, model -> {
            initUserDotResponse(model.data);
            PersonalDotCache.getInstance().setPersonalInfoDot(model.data);
            return null;
        }).onError(subscriber -> null);

        // On logout success this removes dynamic shortcuts on API 26 and up, hands a
        // NotLoginException to the shared login-error handler, and drops two stored comment-cache
        // entries.
        HhzBizExtKt.observeSafely(logOutViewModel.logOutResult, this, model -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutHelper.clearDynamicShortcuts(SettingActivity.this);
            }
            AccountUtils.handleLoginError(new NotLoginException("nologin"), this);
            SpUtils.remove(SettingActivity.this, "COMMENT_CATCH_OF_COMMENT");
            SpUtils.remove(SettingActivity.this, "COMMENT_CATCH_OF_CONTENT");
            return null;
        }).onError(subscriber -> {
            logOutViewModel.handleError(subscriber, logOutViewModel.errorLiveData);
            return null;
        });

    }

    /**
     * Asks for read and write storage with an explanation alert; only when both are granted does
     * it start the download.
     */
    private void download(final AppUpdateInfo updateInfo) {
        EasyPermission.build()
                .mAlertInfo(new PermissionAlertInfo("权限使用说明", "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Any exception from preparing the download folder or queuing the download
                        // becomes a failure toast instead of a crash.
                        try {
                            FileUtils2.noOp(AppConstants.DOWNLOAD_PATH);
                            openDownLoadManager(updateInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToastText(SettingActivity.this, "下载更新失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                        super.onPermissionsDismiss(requestCode, perms);
                        ToastUtil.showToastText(SettingActivity.this, "未授权读写文件，无法下载更新");
                    }
                }).requestPermission();
    }

    /**
     * The stored value is checked with contains, so it can hold several uids; once this user has
     * opened the profile editor, the dot stays hidden whatever the server says.
     */
    private void initUserDotResponse(PersonalDotBean data) {
        String userUid = SpUtils.getString(this, "has_clicked_tab5_setting_profile_red_dot", "");
        if (userUid.contains(HHZAccountKitKt.currentUserUid())) {
            binding.tvEditNotify.setVisibility(View.GONE);
        } else if (data.nick == 1 || data.birthday == 1 || data.avatar == 1 || data.area == 1) {
            binding.tvEditNotify.setVisibility(View.VISIBLE);
        } else {
            binding.tvEditNotify.setVisibility(View.GONE);
        }

    }

    private void setEvent() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.rlDeveloper.setOnClickListener(v -> {
            DevelopToolsActivity.LaunchActivity(this);
        });
        binding.frameAbout.setOnClickListener(v -> {
            AboutHaohaozhuActivity.LaunchActivity(v.getContext());
        });
        // Saves the current uid under the same key that initUserDotResponse reads, so the dot
        // stays gone on later visits, then hides it at once.
        binding.rlEdit.setOnClickListener(view -> {
            mHomePageViewModel.saveUid2SP(this, "has_clicked_tab5_setting_profile_red_dot");
            binding.tvEditNotify.setVisibility(View.GONE);
            startActivity(new Intent(this, SettingUserInfoActivity.class));
        });

        binding.rlSet.setOnClickListener(v -> {
            RouteNavigator.toSafeSetting(this, 1);
        });
        binding.tvMsg.setOnClickListener(v -> {
            SettingMsgActivity.LaunchActivity(v.getContext());
        });
        binding.rlCommonSet.setOnClickListener((view) -> {
            RouteNavigator.toCommonList();
        });
        binding.tvPrivate.setOnClickListener(view -> {
            RouteNavigator.toFullScreenWeb(getClass().getSimpleName(), AppConstants.getPrivateSettingUrl(), this, 0);
        });
        binding.rlUpdate.setOnClickListener((view) -> RouteNavigator.toWeb(getClass().getSimpleName(), AppConstants.getUserUpdateUrl()));
        binding.rlRecommendHhz.setOnClickListener(view -> {
            // Does nothing when there is no user or the user has no share info, since the share
            // board is built from share_info and the uid.
            if (hzUserInfo != null && hzUserInfo.share_info != null) {
                ShareInfoWithAna info = new ShareInfoWithAna();
                info.type = "app";
                info.value = hzUserInfo.uid;
                info.shareInfo = hzUserInfo.share_info;
                DialogFragment dialogFragment = ShareBoardDialog.newInstance(info);
                dialogFragment.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }

        });
        binding.rlCheckUpdate.setOnClickListener(view -> {
            if (updateInfo != null) {
                // Only a strictly higher server code offers an update: installed 120 with
                // android_code 125 shows the download dialog, while 125 against 125 shows the
                // no-update dialog.
                if (DeviceInfo2.INSTANCE.getVersionCode(this) < updateInfo.android_code) {
                    showUpdateDialog(updateInfo);
                } else {
                    showNoUpdateDialog();
                }
            } else {
                showNoUpdateDialog();
            }

        });
        binding.rlJoinUs.setOnClickListener(view -> {
            RouteNavigator.toFullScreenWeb(getClass().getSimpleName(), AppConstants.getSocialRecruitmentUrl(), this, 0);
        });
        binding.tvOut.setOnClickListener(view -> {
            // Logout needs the network, so offline taps only show a toast and no confirm dialog.
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                showDialog("确认要退出登录吗");
            } else {
                ToastUtil.showToastText(view.getContext(), "在有网的状态下才能退出登录喔！");
            }
        });

        binding.rlMarket.setOnClickListener(view -> {
            AppUtils.openAppMarket(this);
        });
        binding.rlHelp.setOnClickListener(view -> {
            RouteNavigator.toFeedbackList(pre_page);
        });

        binding.rlThird.setOnClickListener(view -> {
            RouteNavigator.toWeb("SettingActivity", "https://lego.home-app.example/lego/607.html");
        });

    }

    /**
     * Shows the view only for index 1; 0, 2 or any other value hides it.
     */
    private static void setNotify(@NonNull View view, int notifyindex) {
        if (notifyindex == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom confirm sheet: tv_one closes the sheet and starts logout, tv_two only closes it, and
     * the result arrives through the logOutResult observer.
     */
    private void showDialog(String messsage) {
        View inflate = View.inflate(this, R.layout.dialog_fonfirm_title, null);
        Dialog dialog = DialogUtil.showBottomDialog(this, inflate);
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        TextView tv_two = dialog.findViewById(R.id.tv_two);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(messsage);
        tv_one.setOnClickListener(view -> {
            dialog.cancel();
            logOutViewModel.logOut();
        });
        tv_two.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    /**
     * Title is filled with the new version name; only the positive button goes on to the
     * permission and download flow.
     */
    private void showUpdateDialog(final AppUpdateInfo updateInfo) {
        Dialog d = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.will_install_new_version, updateInfo.version))
                .setPositiveButton(getString(R.string.download), (dialog, which) -> {
                    download(updateInfo);
                })
                .setNegativeButton(getString(R.string.cancel), null).create();
        d.show();
    }

    private void showNoUpdateDialog() {
        String content = getResources().getString(R.string.is_new);
        Dialog d = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt).setMessage(content).setNegativeButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create();
        d.show();
    }

    /**
     * Same bottom sheet as showDialog, but with a fixed warning that private-message history may
     * be lost and a relabelled confirm button that also starts logout.
     */
    private void showSecondDialog() {
        View inflate = View.inflate(this, R.layout.dialog_fonfirm_title, null);
        Dialog dialog = DialogUtil.showBottomDialog(this, inflate);
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        TextView tv_two = dialog.findViewById(R.id.tv_two);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("退出登录后，私信聊天记录可能会丢失。");
        tv_one.setText("退出登录");
        tv_one.setOnClickListener(view -> {
            dialog.cancel();
            logOutViewModel.logOut();
        });
        tv_two.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = com.lorroro.m.databinding.ActivitySetBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Passes the launch intent to DeviceApiHelper.trackPrePage together with this screen.
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);

        hzUserInfo = HHZAccountKitKt.currentUserInfo();
        updateInfo = AppConfigCache.getInstance().getAppUpdateInfo();

        // Logged-out users keep the account block and logout button in their layout default state
        // and get no view models or dot observers.
        if (HHZAccountKitKt.isLoggedIn()) {
            binding.llUserSetting.setVisibility(View.VISIBLE);
            binding.tvOut.setVisibility(View.VISIBLE);
            // Draws the dot from cached data first; onResume then loads fresh data, which the
            // observer set up just below will deliver.
            initUserDotResponse(PersonalDotCache.getInstance().getPersonalInfoDot());

            bindViewModel();

            // User types "1", "2" and "11" have the rlUpdate row hidden; other types keep it
            // visible.
            if (TextUtils.equals(hzUserInfo.type, "2") || TextUtils.equals(hzUserInfo.type, "1") || TextUtils.equals(hzUserInfo.type, "11")) {
                binding.rlUpdate.setVisibility(View.GONE);
            }
        }


        // The preference stores the inverse of the switch state
        binding.sbPicClear.setCheckedImmediately(!SpUtils.getBoolean(this, AppConstants.KEY_PIC_CLEAR, true));
        binding.sbPicClear.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Switching on stores false and switching off stores true, so a fresh install whose
            // key holds its default of true shows the switch off; the change only takes effect
            // after an app restart, as the dialog says.
            SpUtils.putBoolean(SettingActivity.this, AppConstants.KEY_PIC_CLEAR, !isChecked);
            Dialog d = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                    .setMessage("重新启动 app 后生效")
                    .setPositiveButton("好的", (dialog, which) -> dialog.dismiss()).create();
            d.show();
        });

        binding.tvVersion.setText(DeviceInfo2.INSTANCE.getAppVersionName(this));

        setEvent();
    }

    @Override
    protected void onResume() {
        // mUserManagerViewModel is created only in bindViewModel, which onCreate calls when logged
        // in, so the same login check guards this refresh.
        if (HHZAccountKitKt.isLoggedIn()) {
            mUserManagerViewModel.loadUserDot();
        }
        super.onResume();
    }

    /**
     * Called from the permission callback after the storage folder step; it builds a
     * public-Downloads request whose notification stays after completion.
     */
    public void openDownLoadManager(AppUpdateInfo updateInfo) {
        String url = updateInfo.download_url;
        // File name comes from the server version, so version 7.3.0 gives app_7.3.0.apk, the same
        // name on every attempt for that version.
        String apkName = "app_" + updateInfo.version + ".apk";
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(apkName);
        request.setDescription("下载完后请点击打开");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Makes sure the public Downloads folder exists before the file path under it is built and
        // queued.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + apkName);
        // Removes any earlier file with this name before queuing, so a repeated attempt for the
        // same version writes to a path that is free again.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        // The enqueue id and file name are stored on the update info and saved back to
        // AppConfigCache, which keeps them with the rest of the update data.
        updateInfo.requestId = downloadManager.enqueue(request);
        updateInfo.fileName = apkName;
        AppConfigCache.getInstance().setAppUpdateInfo(updateInfo);
    }
}
