/*
 * Shows and edits the user's message notification settings. onCreateBody fetches four notice
 * settings from the server into mData and fills their labels. Tapping a label, once mData has
 * loaded, opens PermissionChoseActivity. The returned choice updates the label, is posted to the
 * server and is written into mData at once; a rejected or failed post puts the previous value
 * back. The voice and shake switches are stored only in local shared preferences, and the status
 * line shows whether system notifications are enabled.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.MsgNoticeEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.NotificationsUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.lorroro.m.widget.SlideSwitch;

import java.util.HashMap;

public class SettingMsgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity itself, used as the context for preference reads and writes and for the
     * notification check.
     */
    private Context mContext = this;
    private final String SPACE = "\t\t";

    private MsgNoticeEntity.MsgNoticeInfo mData;
    /**
     * These codes are passed to PermissionChoseActivity on launch and matched against resultCode
     * when it returns, to tell which label was edited.
     */
    public static final int BE_FOLLOW = 0x65;
    public static final int BE_PRAISE = 0x66;
    public static final int BE_COMMENT = 0x67;
    public static final int BE_PRIVATE = 0x68;
    /**
     * Shared-preference keys for the two local switches; both read as true when nothing has been
     * stored yet.
     */
    public static final String VOICE_REMIND = "voice_remind";
    public static final String SHAKE_REMIND = "shake_remind";

    private TextView receive_status;
    private TextView receive_status_descrip;
    private TextView tv_be_attention;
    private TextView tv_be_praise;
    private TextView tv_be_comment;
    private TextView tv_be_privated;
    private RequestQueue mQueue;
    private SlideSwitch voice_remind;
    private SlideSwitch shake_remind;

    /**
     * The "pre_page" extra carries the caller's simple class name; onCreateBody hands this intent
     * to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, SettingMsgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());

        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_msg_setting;
    }

    @Override
    public void initView() {
        receive_status = (TextView) findViewById(R.id.receive_status);
        receive_status_descrip = (TextView) findViewById(R.id.receive_status_descrip);
        tv_be_attention = (TextView) findViewById(R.id.tv_be_attention);
        tv_be_praise = (TextView) findViewById(R.id.tv_be_praise);
        tv_be_comment = (TextView) findViewById(R.id.tv_be_comment);
        tv_be_privated = (TextView) findViewById(R.id.tv_be_privated);
        voice_remind = (SlideSwitch) findViewById(R.id.voice_remind);
        shake_remind = (SlideSwitch) findViewById(R.id.shake_remind);
        voice_remind.setTextIsShow(false);
        shake_remind.setTextIsShow(false);
    }

    @Override
    public void initListener() {
        tv_be_attention.setOnClickListener(this);
        tv_be_praise.setOnClickListener(this);
        tv_be_comment.setOnClickListener(this);
        tv_be_privated.setOnClickListener(this);
        // Only status 1 (on) and 0 (off) write the preference; any other status leaves the stored
        // value as it was.
        voice_remind.setOnSwitchChangedListener((obj, status) -> {
            if(status == 1){
                SharedPrefenceUtil.insertBoolean(mContext, VOICE_REMIND, true);
            } else if (status == 0) {
                SharedPrefenceUtil.insertBoolean(mContext, VOICE_REMIND, false);
            }
        });

        shake_remind.setOnSwitchChangedListener((obj, status) -> {
            if(status == 1){
                SharedPrefenceUtil.insertBoolean(mContext, SHAKE_REMIND, true);
            } else if (status == 0) {
                SharedPrefenceUtil.insertBoolean(mContext, SHAKE_REMIND, false);
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreateBody() {
        Intent intent = getIntent();
        titleText.setText("消息设置");
        mQueue = JApplication.getInstance().getRequestQueue();
        // The request is asynchronous, so the four labels stay at their layout text until the
        // response arrives.
        requestMsgSetting();


        // Checked once per creation; changing the system setting elsewhere is not shown until the
        // activity is created again.
        if (!NotificationsUtils.isNotificationEnabled(mContext)) {
            receive_status.setText("已关闭");
        } else {
            receive_status.setText("已启用");
        }

        // Defaults to true, so both switches start on for a user who never touched them.
        voice_remind.setStatus(SharedPrefenceUtil.getBoolean(mContext, VOICE_REMIND, true));
        shake_remind.setStatus(SharedPrefenceUtil.getBoolean(mContext, SHAKE_REMIND, true));

        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * Needs mData to be non-null. It is called from the fetch callback and from restoreNotice. The
     * befavorited_notice value is shown on tv_be_privated.
     */
    private void initNoticeDescrip() {
        tv_be_attention.setText(getDescrip(mData.befollowed_notice));
        tv_be_praise.setText(getDescrip(mData.beliked_notice));
        tv_be_comment.setText(getDescrip(mData.becommented_notice));
        tv_be_privated.setText(getDescrip(mData.befavorited_notice));
    }

    // "1" = anyone, "2" = people followed, "3" = off
    private String getDescrip(String type) {
        // Any code other than "2" or "3" falls back to the same text as "1".
        String typeDescrip = "任何人";
        if (type.equals("1")) {
            typeDescrip = "任何人";
        } else if (type.equals("2")) {
            typeDescrip = "关注的人";
        }else if (type.equals("3")) {
            typeDescrip = "关闭";
        }
        // SPACE, two tabs, is appended to every label.
        return typeDescrip + SPACE;
    }

    @Override
    public void onClick(View v) {

        // Clicks do nothing until the fetch succeeds. This also means mData is set by the time any
        // result comes back to onActivityResult.
        if (mData != null) {

            switch (v.getId()) {

                case R.id.tv_be_attention:
                    PermissionChoseActivity.LaunchActivityForResult(this, BE_FOLLOW, mData.befollowed_notice);
                    break;

                case R.id.tv_be_praise:
                    PermissionChoseActivity.LaunchActivityForResult(this, BE_PRAISE, mData.beliked_notice);
                    break;

                case R.id.tv_be_comment:
                    PermissionChoseActivity.LaunchActivityForResult(this, BE_COMMENT, mData.becommented_notice);
                    break;

                case R.id.tv_be_privated:
                    PermissionChoseActivity.LaunchActivityForResult(this, BE_PRIVATE, mData.befavorited_notice);
                    break;

            }
        }
    }

    // The result code tells which notice setting was chosen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent changes neither the labels nor the server.
        if (data == null) {
            return;
        }
        String type = data.getStringExtra("type");

        if (resultCode == BE_FOLLOW) {

            tv_be_attention.setText(getDescrip(type));
            // The label is always refreshed, but the server is called only when the choice differs
            // from the cached value. The cache is updated as soon as the request is queued;
            // a failed request puts the old value back (restoreNotice).
            if (!type.equals(mData.befollowed_notice)) {
                // msgSetting must run before the cache is overwritten, because it reads the
                // current cached value as the one to restore on failure.
                msgSetting("befollowed_notice", type);
                mData.befollowed_notice = type;
            }

        } else if (resultCode == BE_PRAISE) {

            tv_be_praise.setText(getDescrip(type));
            if (!type.equals(mData.beliked_notice)) {
                msgSetting("beliked_notice", type);
                mData.beliked_notice = type;
            }

        } else if (resultCode == BE_COMMENT) {

            tv_be_comment.setText(getDescrip(type));
            if (!type.equals(mData.becommented_notice)) {
                msgSetting("becommented_notice", type);
                mData.becommented_notice = type;
            }

        } else if (resultCode == BE_PRIVATE) {

            tv_be_privated.setText(getDescrip(type));
            if (!type.equals(mData.befavorited_notice)) {
                msgSetting("befavorited_notice", type);
                mData.befavorited_notice = type;
            }

        }
    }

    void requestMsgSetting() {
        HashMap<String, String> headers = new HashMap<>();
        // The map is empty here; the fetch sends no key or value.
        FastJsonRequest<MsgNoticeEntity> fastJson = new FastJsonRequest<> (
                Request.Method.POST, Constant.URL_MAIN + "UserSettings/getUserSettings",
                MsgNoticeEntity.class, headers,
                (response) -> {
                    // On any other code mData stays null, so the labels are not filled and clicks
                    // stay ignored.
                    if (response.code == 1) {
                        mData = response.data;
                        initNoticeDescrip();
                    }
                },
                (error) -> error.printStackTrace());
        mQueue.add(fastJson);
    }

    void msgSetting(String key, String value) {
        // The cached value before the change, captured while onActivityResult has not yet
        // overwritten it.
        final String oldValue = noticeValue(key);
        HashMap<String, String> headers = new HashMap<>();
        // The setting name and the new code travel in the map given to FastJsonRequest.
        headers.put("key", key);
        headers.put("value", value);
        FastJsonRequest<MsgNoticeEntity> fastJson = new FastJsonRequest<> (
                Request.Method.POST, Constant.URL_MAIN + "UserSettings/setUserSetting",
                MsgNoticeEntity.class, headers,
                (response) -> {
                    // On success nothing more is needed, since mData already holds the new value.
                    if (response.code == 1) {

                    } else {
                        // A non-1 code counts as a failure, the same as a network error.
                        restoreNotice(key, value, oldValue);
                    }
                },
                (error) -> {
                    error.printStackTrace();
                    restoreNotice(key, value, oldValue);
                });
        mQueue.add(fastJson);
    }

    /**
     * Maps a setting name to its field in mData; an unknown name gives null.
     */
    private String noticeValue(String key) {
        switch (key) {
            case "befollowed_notice": return mData.befollowed_notice;
            case "beliked_notice": return mData.beliked_notice;
            case "becommented_notice": return mData.becommented_notice;
            case "befavorited_notice": return mData.befavorited_notice;
            default: return null;
        }
    }

    /**
     * Reverts only if the cache still holds the value this request sent. For example, the old
     * value is "1" and the user picks "2" (request A), then "3" (request B). If A then fails, the
     * cache holds "3", not "2", so the newer choice is kept. A null oldValue also skips the
     * revert.
     */
    private void restoreNotice(String key, String value, String oldValue) {
        if (oldValue == null || !value.equals(noticeValue(key))) {
            return;
        }
        switch (key) {
            case "befollowed_notice": mData.befollowed_notice = oldValue; break;
            case "beliked_notice": mData.beliked_notice = oldValue; break;
            case "becommented_notice": mData.becommented_notice = oldValue; break;
            case "befavorited_notice": mData.befavorited_notice = oldValue; break;
        }
        // Redraws all four labels, so the reverted label shows the old choice again.
        initNoticeDescrip();
    }


}
