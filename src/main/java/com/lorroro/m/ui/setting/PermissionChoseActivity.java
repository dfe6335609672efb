/*
 * Lets the user change one kind of notification setting and hands the chosen values back to the
 * caller as an activity result. The caller starts it through LaunchActivityForResult with a
 * request code from 101 to 105, the current mode string, a push flag and an all-comments flag.
 * onCreateBody reads these values, sets the title and switch states, and then registers listeners
 * that update nowType, pushValue and beCommentedNoticeAll as the user toggles. Leaving by the back
 * key or by onBack puts those fields into the result intent and finishes, using the incoming
 * request code as the result code.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class PermissionChoseActivity extends OldBaseActivity implements View.OnClickListener {
    private static final String PARAM_REQUEST_CODE = "request_code";
    public static final String PARAM_NOW_TYPE = "now_type";
    public static final String PARAM_PUSH_VALUE = "push_value";
    public static final String PARAM_BECOMMENTED_NOTICE_ALL = "becommented_notice_all";
    private TextView tv_all;
    private TextView tv_attention;

    private LinearLayout llAttention;
    private SwitchButton switchButton;
    private LinearLayout linAcceptPush;
    private SwitchButton acceptPushSb;
    private SwitchButton sbAcceptAllComm;
    private FrameLayout frameAcceptAllComm;
    private TextView tv_title;
    private TextView attent_title;
    /**
     * Holds the request code read from the launch intent; it later becomes the result code passed
     * to setResult, so the caller sees the same number it sent.
     */
    private int resultCode;
    /**
     * 1 means accept all comments and 3 means not, matching the comment switch; it is sent back
     * only when resultCode is 103.
     */
    private int beCommentedNoticeAll = 1;

    /**
     * 1 when the push switch is on, 3 when it is off.
     */
    private int pushValue = 1;

    /**
     * "1" selects tv_all, "2" selects tv_attention and "3" means the main switch is off; it is
     * returned as "1" if the launch intent had no now_type.
     */
    private String nowType = "1";

    @Override
    public int contentViewID() {
        return R.layout.activity_permission_chose;
    }

    @Override
    public void onCreateBody() {
        // Uses the views bound in initView, so those must already be set when this runs.
        Intent intent = getIntent();
        resultCode = intent.getIntExtra(PARAM_REQUEST_CODE, 0);
        // request codes 101-105 select which kind of notice this screen configures
        if (resultCode == 101) {
            linAcceptPush.setVisibility(View.VISIBLE);
            attent_title.setText("被关注提醒");
        } else if (resultCode == 102) {
            linAcceptPush.setVisibility(View.VISIBLE);
            attent_title.setText("被点赞提醒");
        } else if (resultCode == 103) {
            linAcceptPush.setVisibility(View.VISIBLE);
            frameAcceptAllComm.setVisibility(View.VISIBLE);
            // The flag is read only if present, so the default of 1 stays when the caller omits
            // it.
            if (intent.hasExtra(PARAM_BECOMMENTED_NOTICE_ALL)) {
                beCommentedNoticeAll = intent.getIntExtra(PARAM_BECOMMENTED_NOTICE_ALL, 1);

                sbAcceptAllComm.setChecked(beCommentedNoticeAll == 1);
            }
            attent_title.setText("被评论提醒");
        } else if (resultCode == 104) {
            linAcceptPush.setVisibility(View.VISIBLE);
            attent_title.setText("被收藏提醒");
        } else if (resultCode == 105) {
            linAcceptPush.setVisibility(View.VISIBLE);
            attent_title.setText("被@提醒");
        }
        tv_title.setVisibility(View.GONE);
        pushValue = intent.getIntExtra(PARAM_PUSH_VALUE, 1);

        // Without now_type none of the branches run, so neither option is marked selected and the
        // switches keep their layout state.
        if (intent.hasExtra(PARAM_NOW_TYPE)) {
            nowType = intent.getStringExtra(PARAM_NOW_TYPE);
            if (TextUtils.equals(nowType, "1")) {
                setTipAreaVisiable(View.VISIBLE, true);
                selectType(nowType);
                setPush(resultCode, pushValue, View.VISIBLE);

            } else if (TextUtils.equals(nowType, "2")) {
                setTipAreaVisiable(View.VISIBLE, true);
                selectType(nowType);
                setPush(resultCode, pushValue, View.VISIBLE);

            } else if (TextUtils.equals(nowType, "3")) {
                // Mode 3 hides the option area and the push row, and unchecks the main switch and,
                // for 103, the comment switch.
                setTipAreaVisiable(View.GONE, false);
                setAcceptAllComm(resultCode, false);
                setPush(resultCode, pushValue, View.GONE);

            }
        }

        // Listeners are attached only after the initial state is applied, so the setChecked calls
        // above do not change the fields. For example, launching with 103, mode "3" and flag 1
        // unchecks the comment switch, yet beCommentedNoticeAll stays 1 until the user toggles it.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the main switch on resets the mode to 1 and checks the push switch; turning
            // it off sets mode 3 and hides both the option area and the push row.
            if (isChecked) {
                nowType = "1";
                llAttention.setVisibility(View.VISIBLE);
                selectType(nowType);
                linAcceptPush.setVisibility(View.VISIBLE);
                acceptPushSb.setCheckedImmediately(true);

            } else {
                nowType = "3";
                llAttention.setVisibility(View.GONE);
                linAcceptPush.setVisibility(View.GONE);
                acceptPushSb.setCheckedImmediately(false);
            }
            setAcceptAllComm(resultCode, isChecked);
        });

        sbAcceptAllComm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                beCommentedNoticeAll = 1;
            } else {
                beCommentedNoticeAll = 3;
            }
        });

        acceptPushSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pushValue = 1;
            } else {
                pushValue = 3;
            }
        });

        tv_all.setOnClickListener(v -> {
            nowType = "1";
            selectType(nowType);
        });

        tv_attention.setOnClickListener(v -> {
            nowType = "2";
            selectType(nowType);
        });

        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * Marks exactly one of the two options with the selected state and the blue tick drawable; any
     * other mode value, such as "3", leaves both unchanged.
     */
    private void selectType(String nowType) {
        if (TextUtils.equals(nowType, "1")) {
            tv_all.setSelected(true);
            tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_solid_blue_select_one), null);
            tv_attention.setSelected(false);
            tv_attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (TextUtils.equals(nowType, "2")) {
            tv_all.setSelected(false);
            tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_attention.setSelected(true);
            tv_attention.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_solid_blue_select_one), null);
        }
    }

    /**
     * Has an effect only for request code 103, the one screen that shows the comment row.
     */
    private void setAcceptAllComm(int resultCode, boolean isChecked) {
        if (resultCode == 103) {
            frameAcceptAllComm.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            sbAcceptAllComm.setCheckedImmediately(isChecked);
        }

    }

    /**
     * Covers each request code from 101 to 105; for any other code the push row is left untouched.
     */
    private void setPush(int resultCode, int pushValue, int visibility) {
        if (resultCode == 101 ||
                resultCode == 103 ||
                resultCode == 105 ||
                resultCode == 102 ||
                resultCode == 104) {
            linAcceptPush.setVisibility(visibility);
            acceptPushSb.setChecked(pushValue == 1);
        }
    }

    private void setTipAreaVisiable(int visibility, boolean isChecked) {
        llAttention.setVisibility(visibility);
        switchButton.setCheckedImmediately(isChecked);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        attent_title = (TextView) findViewById(R.id.attent_title);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_attention = (TextView) findViewById(R.id.tv_attention);
        llAttention = (LinearLayout) findViewById(R.id.ll_attention);
        linAcceptPush = (LinearLayout) findViewById(R.id.lin_accept_push);
        frameAcceptAllComm = (FrameLayout) findViewById(R.id.frame_accept_all_comm);
        switchButton = (SwitchButton) findViewById(R.id.sb_accept_all_comm);
        sbAcceptAllComm = (SwitchButton) findViewById(R.id.sb_comment);
        acceptPushSb=(SwitchButton) findViewById(R.id.accept_push);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBack(View view) {
        onBack();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Back ends the screen and returns the current choices; other keys keep their normal action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The same number serves as the request code and as the extra that onCreateBody reads, and it
     * comes back as the result code from onBack.
     */
    public static void LaunchActivityForResult(Activity activity, int result, String nowType, int pushValue, int beCommentedNoticeAll) {
        Intent intent = new Intent(activity, PermissionChoseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_REQUEST_CODE, result);
        intent.putExtra(PARAM_NOW_TYPE, nowType);
        intent.putExtra(PARAM_PUSH_VALUE, pushValue);
        intent.putExtra(PARAM_BECOMMENTED_NOTICE_ALL, beCommentedNoticeAll);
        activity.startActivityForResult(intent, result);
    }

    /**
     * The all-comments flag is added only for 103, so callers using other codes get no such extra;
     * the activity finishes right after setting the result.
     */
    public void onBack() {
        Intent intent = new Intent();
        intent.putExtra(PARAM_NOW_TYPE, nowType);
        intent.putExtra(PARAM_PUSH_VALUE, pushValue);
        if (resultCode == 103) {
            intent.putExtra(PARAM_BECOMMENTED_NOTICE_ALL, beCommentedNoticeAll);
        }
        setResult(resultCode, intent);
        finish();
    }

}
