/*
 * Shows and edits the signed-in user's message notice settings. When the user is logged in,
 * onCreateBody asks UserSettingViewModel for the server-side settings. The reply arrives through
 * noticeSettingObs, is kept in mData and is drawn as labels by initNoticeDescrip. Tapping a label
 * opens PermissionChoseActivity with the current values; onActivityResult compares what comes back
 * with mData, sends only real changes through updateNoticeSetting, and then updates mData. The
 * voice, shake and IM switches are stored locally through SpUtil, and the IM switch is also sent
 * to the server as the private_message setting.
 */
package com.lorroro.m.ui.msg.msgset;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.MsgNoticeEntity;
import com.lorroro.base.util.SpUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.m.data.manager.config.AppConfigManager;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.setting.PermissionChoseActivity;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;
import com.lorroro.m.utils.DeviceUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingMsgActivity extends OldBaseActivity implements View.OnClickListener {

    /**
     * Codes for the five notice categories. onClick passes one as the request code, and
     * onActivityResult picks its branch by matching resultCode against them. BE_PRIVATE is tied to
     * the befavorited fields, not to a private-message field.
     */
    public static final int BE_COMMENT = 103;
    public static final int BE_CALLED = 105;
    public static final int BE_PRIVATE = 104;
    public static final int BE_FOLLOW = 101;
    public static final int BE_PRAISE = 102;

    /**
     * Keys under which SpUtil stores the voice and shake switch states; onCreateBody reads them
     * and the listeners in initListener write them, while the IM switch uses its own literal key.
     */
    public static final String SHAKE_REMIND = "shake_remind_version2";
    public static final String VOICE_REMIND = "voice_remind_version2";

    private SwitchButton voice_remind;
    private TextView receive_status;
    private LinearLayout llUserMessageSetting;
    private TextView receive_status_descrip;
    /**
     * Appended to every label that getDescrip returns.
     */
    private final String SPACE = "\t\t";

    /**
     * Last notice settings received from the server. It stays null until noticeSettingObs emits,
     * which is why onClick ignores taps until then; onActivityResult changes it so the next
     * comparison is made against what was last sent.
     */
    private MsgNoticeEntity.MsgNoticeInfo mData;
    private TextView tv_be_attention;
    private TextView tv_be_praise;
    private TextView tv_be_comment;
    private TextView tv_be_called;
    private TextView tv_be_privated;
    private SwitchButton shake_remind;
    private SwitchButton im_remind;
    /**
     * The activity itself, used as the Context for SpUtil and DeviceUtils.
     */
    private Context mContext = this;
    private UserSettingViewModel userSettingViewModel;
    private TextView tv_flIM_title;
    private View flIM;

    /**
     * Records the caller's simple class name under pre_page; onCreateBody later hands this Intent
     * to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, SettingMsgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Both streams are delivered on the main thread and disposed with the lifecycle. A settings
     * reply replaces mData and redraws the labels, a successful update reply is ignored, and
     * errors from either stream go to handleError. This must run before any view-model call, since
     * userSettingViewModel is assigned here.
     */
    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this));
        userSettingViewModel.noticeSettingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        (model) -> {
                            mData = model.data;
                            initNoticeDescrip();
                        },
                        SafeConsumer.wrapErrorConsumer((exception) -> userSettingViewModel.handleError(exception)))
                );

        userSettingViewModel.updateSettingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        (model) -> {
                        },
                        SafeConsumer.wrapErrorConsumer((exception) -> userSettingViewModel.handleError(exception)))
                );
    }

    // Maps a notice permission code to its display label.
    private String getDescrip(String id) {
        String result;
        if ("1".equals(id)) {
            result = "任何人";
        } else if ("2".equals(id)) {
            result = "关注的人";
        } else if ("3".equals(id)) {
            result = "关闭";
        } else {
            result = "任何人";
        }
        return result + SPACE;
    }

    /**
     * Requires mData to be set. The BE_PRIVATE row shows the befavorited code.
     */
    private void initNoticeDescrip() {
        tv_be_attention.setText(getDescrip(mData.befollowed_notice));
        tv_be_praise.setText(getDescrip(mData.beliked_notice));
        tv_be_comment.setText(getDescrip(mData.becommented_notice));
        tv_be_called.setText(getDescrip(mData.bementioned_notice));
        tv_be_privated.setText(getDescrip(mData.befavorited_notice));
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_setting_msg;
    }

    @Override
    public void initListener() {
        tv_be_attention.setOnClickListener(this);
        tv_be_praise.setOnClickListener(this);
        tv_be_comment.setOnClickListener(this);
        tv_be_called.setOnClickListener(this);
        tv_be_privated.setOnClickListener(this);

        // Only stored locally; voice and shake make no server call.
        voice_remind.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                SpUtil.putBoolean(mContext, VOICE_REMIND, true);
            } else {
                SpUtil.putBoolean(mContext, VOICE_REMIND, false);
            }
        });

        shake_remind.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                SpUtil.putBoolean(mContext, SHAKE_REMIND, true);
            } else {
                SpUtil.putBoolean(mContext, SHAKE_REMIND, false);
            }

        });

        // Stored locally and also sent to the server, with on mapped to "1" and off to "3" under
        // private_message. The null arguments leave every other setting out of the request.
        im_remind.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                SpUtil.putBoolean(mContext, "im_remind_new", true);
            } else {
                SpUtil.putBoolean(mContext, "im_remind_new", false);
            }
            userSettingViewModel.updateNoticeSetting("private_message", isChecked ? "1" : "3", null, null, null);
        });
    }

    @Override
    public void initView() {
        receive_status = findViewById(R.id.receive_status);
        llUserMessageSetting = findViewById(R.id.ll_user_message_setting);
        receive_status_descrip = findViewById(R.id.receive_status_descrip);
        tv_be_attention = findViewById(R.id.tv_be_attention);
        tv_be_praise = findViewById(R.id.tv_be_praise);
        tv_be_comment = findViewById(R.id.tv_be_comment);
        tv_be_called = findViewById(R.id.tv_be_called);
        tv_be_privated = findViewById(R.id.tv_be_privated);
        tv_flIM_title = findViewById(R.id.tv_flIM_title);
        flIM = findViewById(R.id.flIM);
        voice_remind = findViewById(R.id.voice_remind_button);
        shake_remind = findViewById(R.id.shake_remind_button);
        im_remind = findViewById(R.id.im_remind_button);
        // The IM switch row and its title are shown or hidden together according to the app
        // config.
        if (AppConfigManager.getInstance().isImEnabled()) {
            flIM.setVisibility(View.VISIBLE);
            tv_flIM_title.setVisibility(View.VISIBLE);
        } else {
            flIM.setVisibility(View.GONE);
            tv_flIM_title.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned data nothing is redrawn or sent.
        if (data == null) {
            return;
        }
        String now_type = data.getStringExtra("now_type");
        // push_value defaults to 1 when the extra is missing; now_type has no default.
        int push_value = data.getIntExtra("push_value", 1);

        // Each branch first redraws its label, then returns if both the notice and push values
        // match mData, so an unchanged choice sends nothing. Otherwise it sends the new values,
        // stores them in mData, and tracks a close event only when the push value changed to 3.
        // Example: with beliked_push 1 and push_value 3, the update is sent, beliked_push becomes
        // 3 and like_push close is tracked; a second identical result then sends nothing.
        if (resultCode == BE_FOLLOW) {
            tv_be_attention.setText(getDescrip(now_type));
            if (now_type.equals(mData.befollowed_notice) && push_value == mData.befollowed_push) {
                return;
            }

            userSettingViewModel.updateNoticeSetting("befollowed_notice", now_type, "befollowed_push", String.valueOf(push_value), null);

            mData.befollowed_notice = now_type;
            if (push_value != mData.befollowed_push) {
                mData.befollowed_push = push_value;
                if (push_value == 3) {
                    ServiceLocator.get(AnalyticsService.class).trackPushSetting("follower_push", "close");
                }
            }
        } else if (resultCode == BE_PRAISE) {
            tv_be_praise.setText(getDescrip(now_type));
            if (now_type.equals(mData.beliked_notice) && push_value == mData.beliked_push) {
                return;
            }

            userSettingViewModel.updateNoticeSetting("beliked_notice", now_type, "beliked_push", String.valueOf(push_value), null);

            mData.beliked_notice = now_type;
            if (push_value != mData.beliked_push) {
                mData.beliked_push = push_value;
                if (push_value == 3) {
                    ServiceLocator.get(AnalyticsService.class).trackPushSetting("like_push", "close");
                }
            }
        } else if (resultCode == BE_COMMENT) {
            // This branch also compares becommented_notice_all, so a change in any of the three
            // values triggers an update. Unlike the other branches, it stores the new values in
            // mData before the request, and the request carries all three values.
            tv_be_comment.setText(getDescrip(now_type));
            int be_comment_all_id = data.getIntExtra("becommented_notice_all", 1);
            if (now_type.equals(mData.becommented_notice) && be_comment_all_id == mData.becommented_notice_all && push_value == mData.becommented_push) {
                return;
            }

            if (!now_type.equals(mData.becommented_notice)) {
                mData.becommented_notice = now_type;
            }

            if (be_comment_all_id != mData.becommented_notice_all) {
                mData.becommented_notice_all = be_comment_all_id;
            }

            if (push_value != mData.becommented_push) {
                mData.becommented_push = push_value;
                if (push_value == 3) {
                    ServiceLocator.get(AnalyticsService.class).trackPushSetting("comments_push", "close");
                }
            }
            userSettingViewModel.updateNoticeSetting("becommented_notice", now_type, "becommented_push", String.valueOf(push_value), String.valueOf(be_comment_all_id));
        } else if (resultCode == BE_CALLED) {
            tv_be_called.setText(getDescrip(now_type));
            if (now_type.equals(mData.bementioned_notice) && push_value == mData.bementioned_push) {
                return;
            }

            userSettingViewModel.updateNoticeSetting("bementioned_notice", now_type, "bementioned_push", String.valueOf(push_value), null);

            mData.bementioned_notice = now_type;
            if (push_value != mData.bementioned_push) {
                mData.bementioned_push = push_value;
                if (push_value == 3) {
                    ServiceLocator.get(AnalyticsService.class).trackPushSetting("mention_push", "close");
                }
            }
        } else if (resultCode == BE_PRIVATE) {
            tv_be_privated.setText(getDescrip(now_type));
            if (now_type.equals(mData.befavorited_notice) && push_value == mData.befavorited_push) {
                return;
            }

            userSettingViewModel.updateNoticeSetting("befavorited_notice", now_type, "befavorited_push", String.valueOf(push_value), null);

            mData.befavorited_notice = now_type;
            if (push_value != mData.befavorited_push) {
                mData.befavorited_push = push_value;
                if (push_value == 3) {
                    ServiceLocator.get(AnalyticsService.class).trackPushSetting("favorite_push", "close");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Taps do nothing until the first settings arrive, because the launch arguments are read
        // from mData.
        if (mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_be_attention:
                // Every category except comments passes 3 as the last argument; comments pass
                // becommented_notice_all instead.
                PermissionChoseActivity.LaunchActivityForResult(this, SettingMsgActivity.BE_FOLLOW, mData.befollowed_notice, mData.befollowed_push, 3);
                break;
            case R.id.tv_be_praise:
                PermissionChoseActivity.LaunchActivityForResult(this, SettingMsgActivity.BE_PRAISE, mData.beliked_notice, mData.beliked_push, 3);
                break;
            case R.id.tv_be_comment:
                PermissionChoseActivity.LaunchActivityForResult(this, SettingMsgActivity.BE_COMMENT, mData.becommented_notice, mData.becommented_push, mData.becommented_notice_all);
                break;
            case R.id.tv_be_called:
                PermissionChoseActivity.LaunchActivityForResult(this, SettingMsgActivity.BE_CALLED, mData.bementioned_notice, mData.bementioned_push, 3);
                break;
            case R.id.tv_be_privated:
                PermissionChoseActivity.LaunchActivityForResult(this, SettingMsgActivity.BE_PRIVATE, mData.befavorited_notice, mData.befavorited_push, 3);
                break;
        }
    }

    @Override
    public void onCreateBody() {
        titleText.setText("消息设置");
        bindViewModel();
        Intent intent = getIntent();
        // Notice settings are shown and fetched only for a logged-in user. Otherwise mData stays
        // null and the labels do nothing.
        if (JApplication.getInstance().getCurrentUserCache().isLoggedIn()) {
            llUserMessageSetting.setVisibility(View.VISIBLE);
            userSettingViewModel.getNoticeSetting();
        }

        // Reflects whether DeviceUtils reports that notifications are enabled for this app.
        if (!DeviceUtils.isNotificationEnabled(mContext)) {
            receive_status.setText("已关闭");
        } else {
            receive_status.setText("已启用");
        }
        // Missing values default to off for voice and shake, and to on for IM.
        voice_remind.setCheckedImmediately(SpUtil.getBoolean(mContext, VOICE_REMIND, false));
        shake_remind.setCheckedImmediately(SpUtil.getBoolean(mContext, SHAKE_REMIND, false));
        im_remind.setCheckedImmediately(SpUtil.getBoolean(mContext, "im_remind_new", true));
        NetRequestUtil.addPageStatic(intent, this);
    }
}
