/*
 * Lets the user pick one of three options for a reminder setting and returns the choice to the
 * caller. The request code given at launch sets the title: 101 to 104 select the follow, like,
 * comment and favourite reminder titles. The same request code is sent back as the result code.
 * The now_type extra preselects the matching radio button. Leaving by the back key or the back
 * view returns the checked option as the type extra and finishes the screen.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorroro.m.utils.NetRequestUtil;
import com.orhanobut.logger.Logger;

// 提醒权限设置
public class PermissionChoseActivity extends BaseActivity implements View.OnClickListener {
    private static final String PARAM_NOW_TYPE = "now_type";
    private static final String PARAM_REQUEST_CODE = "request_code";
    /**
     * Holds the request code from the launch intent, which is sent back in onBack as the result
     * code. For example, a caller that used 102 receives 102 as both request code and result code.
     */
    private int resultCode;
    private TextView attent_title;
    private Context mContext = this;
    private RadioGroup rg_sex;
    private RadioButton rd_1;
    private RadioButton rd_2;
    private RadioButton rd_3;
    private String nowType = "1";

    public static void LaunchActivity(Context context, int request_code, String now_type) {
        Intent intent = new Intent(context, PermissionChoseActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_REQUEST_CODE, request_code);
        intent.putExtra(PARAM_NOW_TYPE, now_type);
        context.startActivity(intent);
    }

    public static void LaunchActivityForResult(Activity context, int request_code, String now_type) {
        Intent intent = new Intent(context, PermissionChoseActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_REQUEST_CODE, request_code);
        intent.putExtra(PARAM_NOW_TYPE, now_type);
        context.startActivityForResult(intent, request_code);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_permission_chose;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initView() {
        attent_title = (TextView) findViewById(R.id.attent_title);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rd_1 = (RadioButton) findViewById(R.id.rd_1);
        rd_2 = (RadioButton) findViewById(R.id.rd_2);
        rd_3 = (RadioButton) findViewById(R.id.rd_3);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreateBody() {

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; 0 matches no title branch, so the title from the
        // layout stays.
        resultCode = intent.getIntExtra(PARAM_REQUEST_CODE, 0);
        if (resultCode == 101) {
            attent_title.setText("被关注提醒");
        } else if (resultCode == 102) {
            attent_title.setText("被点赞提醒");
        } else if (resultCode == 103) {
            attent_title.setText("被评论提醒");
        } else if (resultCode == 104) {
            attent_title.setText("被收藏提醒");
        }
        if (intent.hasExtra(PARAM_NOW_TYPE)) {
            nowType = intent.getStringExtra(PARAM_NOW_TYPE);
            Logger.t(mContext.getClass().getSimpleName()).e("now_type : " + nowType);
            if (nowType.equals("1")) {
                rd_1.setChecked(true);
            } else if (nowType.equals("2")) {
                rd_2.setChecked(true);
            } else if (nowType.equals("3")) {
                rd_3.setChecked(true);
            }
        }

        NetRequestUtil.addPageStatic(intent, this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key so that the result is always set before the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack(View v) {
        onBack();
    }

    public void onBack() {
        // type stays null if no radio button is checked.
        String type = null;
        if (rd_1.isChecked()) {
            type = "1";
        } else if (rd_2.isChecked()) {
            type = "2";
        } else if (rd_3.isChecked()) {
            type = "3";
        }

        Intent intent = new Intent();
        intent.putExtra("type", type);
        this.setResult(resultCode, intent);
        finish();
    }

}
