/*
 * Runs the settings screen. It shows the app version and the size of a cache folder on external
 * storage, and sends each settings row to its own screen or action by view id. Clearing the cache
 * deletes the folder, then a delayed runnable resets the size label and dismisses the progress
 * dialog; onDestroy removes pending callbacks so it cannot run after the activity is gone. Logging
 * out requires a network connection and a confirm dialog. It then clears the in-memory session and
 * the stored user info, broadcasts a tab change, and finishes.
 */
package com.lorroro.m;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.acitivty.BrandEditActivity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.FileUtil;
import com.lorroro.m.utils.NetConnectionUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext = this;
    protected boolean isLastRequest = false;
    private TextView app_version, cache_size;

    private RequestQueue mQueue;
    /**
     * Set once in onCreateBody from the mounted state; later clicks on the cache row rely on this
     * value and on sdDir.
     */
    private boolean sdCardExist;//判断SD卡是否存在
    private File sdDir;
    private Handler mHandler = new Handler();
    /**
     * The label is set to "0 kb" directly rather than measuring the folder again after deletion.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            cache_size.setText("0 kb");
            disDialog();
        }
    };

    public static void LaunchActivity(Context context) {
        Intent it = new Intent(context, SettingActivity.class);
        it.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(it);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_user_page;
    }

    @Override
    public void initView() {
        app_version = (TextView) findViewById(R.id.app_version);
        cache_size = (TextView) findViewById(R.id.cache_size);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.setting_one).setOnClickListener(this);
        findViewById(R.id.setting_two).setOnClickListener(this);
        findViewById(R.id.setting_three).setOnClickListener(this);
        findViewById(R.id.setting_four).setOnClickListener(this);
        findViewById(R.id.setting_five).setOnClickListener(this);
        findViewById(R.id.setting_six).setOnClickListener(this);
        findViewById(R.id.to_comment).setOnClickListener(this);
        findViewById(R.id.account_safe).setOnClickListener(this);
        findViewById(R.id.setting_privacy).setOnClickListener(this);
        findViewById(R.id.setting_msg).setOnClickListener(this);
        findViewById(R.id.setting_black).setOnClickListener(this);
        findViewById(R.id.setting_exit_login).setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {

        Intent intent = getIntent();
        titleText.setText("设置");
        app_version.setText(" Version " + SharedPrefenceUtil.getVersionName(mContext));
        mQueue = JApplication.getInstance().getRequestQueue();

        // sdDir is assigned only when storage is mounted, so it stays null otherwise.
        sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = new File(Environment.getExternalStorageDirectory() + "/haohaozhu");
            long size = FileUtil.getFolderSize(sdDir);
            String s;
            // The size is treated as bytes, and integer division truncates. 5,500,000 bytes shows
            // "5 M", exactly 1,048,576 is not greater than the limit so it shows "1024 kb", and
            // 800 bytes shows "0 kb".
            if (size > 1024 * 1024) s = size / (1024 * 1024) + " M";
            else s = size / 1024 + " kb";
            cache_size.setText(s);
        }
        NetRequestUtil.addPageStatic(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including a cache-clear
        // runnable still waiting its 1.5 seconds.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_one:
                // Chooses the profile editor by account type: "1" opens the brand editor, and "2"
                // and every other value open UserInfoActivity with request code 99. They differ
                // only in the last flag, which is true for "2".
                switch (JApplication.userDataInfo.type) {
                    case "1":
                        BrandEditActivity.LaunchActivity(SettingActivity.this, JApplication.userDataInfo);
                        break;
                    case "2":
                        UserInfoActivity.LaunchActivityForResult(SettingActivity.this, 99, JApplication.userDataInfo, false, true);
                        break;
                    default:
                        UserInfoActivity.LaunchActivityForResult(SettingActivity.this, 99, JApplication.userDataInfo, false, false);
                }
                break;
            case R.id.setting_six:
                // The stored "logo_url" is cleared first, whether or not the storage is present.
                SharedPrefenceUtil.insertString(v.getContext(), "logo_url", null);
                if (sdCardExist) {
                    initDialog(mContext, true);
                    FileUtil.deleteFolderFile(sdDir.getPath(), true);
                    // The deletion runs on the main thread before the delay starts, so the dialog
                    // stays up for the deletion plus 1.5 seconds.
                    mHandler.postDelayed(mRunnable, 1500);
                } else ToastUtil.show(mContext, "储存卡不存在！");
                break;
            case R.id.setting_black:
                BlackListActivity.LaunchActivity(v.getContext());
                break;
            case R.id.setting_five:
                ReportActivity.LaunchActivity(v.getContext(), "uid:" + JApplication.uid, true);
                break;
            case R.id.setting_msg:
                SettingMsgActivity.LaunchActivity(v.getContext());
                break;
            case R.id.setting_exit_login:
                if (NetConnectionUtil.isNetConnection(v.getContext())) showDialog("确认要退出登录吗");
                else ToastUtil.show(mContext, "在有网的状态下才能退出登录喔！");
                break;
            case R.id.account_safe:
                // The three account rows open the same activity with modes 0, 2 and 1.
                AccountSafeActivity.LaunchActivity(v.getContext(), 0);
                break;
            case R.id.setting_three:
                AccountSafeActivity.LaunchActivity(v.getContext(), 2);
                break;
            case R.id.setting_privacy:
                AccountSafeActivity.LaunchActivity(v.getContext(), 1);
                break;
            case R.id.to_comment:
                // Opens this package's store listing through the market scheme.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showDialog(String title) {
        View view = View.inflate(mContext, R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(mContext, view);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // tv_one confirms the logout and tv_two only closes the dialog.
        tv_one.setOnClickListener(v -> {
            dialog.cancel();
            String tag = Constant.URL_MAIN + "member/logOut";
            // The logout URL is passed as a tag to DialogUtil.bindObjectId with the shared queue.
            DialogUtil.bindObjectId(tag, mQueue, null);
            JApplication.userDataInfo = null;
            JApplication.hhz_token = null;
            // uid is reset to an empty string, not null, unlike the token and user data.
            JApplication.uid = "";
            SharedPrefenceUtil.insertString(mContext, "userinfo", null);
            // The broadcast asks the receiver to switch to tab 0 and carries show_dialog as true;
            // the activity then finishes.
            Intent it = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            it.putExtra("show_dialog", true);
            it.putExtra("Current_Tab", 0);
            sendBroadcast(it);
            finish();
        });
        tv_two.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }
}
