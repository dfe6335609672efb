/*
 * Hosts the chat screen around a single ChatFragment. It copies launch extras into the fragment's
 * arguments and relays selected activity results and incoming messages to it. It also intercepts
 * finish to show a notification reminder. LaunchActivity writes the extras that initFragmentArgs
 * reads, so the key strings in both must stay identical. finish and the reminder dialogs call each
 * other: a dialog records the time under chat_attention_time through saveAndFinsh and calls finish
 * again, and that second call passes the check and closes the activity.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.entity.ImCostomInfo;
import com.lorroro.m.event.RefreshTabEvent;
import com.lorroro.m.event.ReloadIMMessageEvent;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseLifyCycleActivity {
    private ChatFragment chatFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After a restore, the fragment manager has already re-added the fragment under its
        // simple-class-name tag. Reusing it avoids adding a second copy on top.
        if (savedInstanceState != null) {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(ChatFragment.class.getSimpleName());
        }
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(initFragmentArgs());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, chatFragment, ChatFragment.class.getSimpleName()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        EventBus.getDefault().post(new RefreshTabEvent());
    }

    @NonNull
    private Bundle initFragmentArgs() {
        Bundle args = new Bundle();
        args.putString("userId", getIntent().getStringExtra("imUsername"));
        args.putString("act_from", getIntent().getStringExtra("act_from"));
        args.putParcelable("toUserInfo", getIntent().getParcelableExtra("toUserInfo"));
        args.putParcelable("decorationInfo", getIntent().getParcelableExtra("decorationInfo"));
        args.putParcelable("imCostomInfo", getIntent().getParcelableExtra("imCostomInfo"));
        // A positive unreadCount extra is passed on as unreadCount. A missing extra (default -1)
        // or zero instead reads the local conversation's count and stores it under a different
        // key, unread. If no conversation exists, neither key is set.
        if (getIntent().getIntExtra("unreadCount", -1) > 0) {
            args.putInt("unreadCount", getIntent().getIntExtra("unreadCount", -1));
        } else {
            EMConversation conv = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("imUsername"));
            if (conv != null) {
                args.putInt("unread", conv.getUnreadMsgCount());
            }
        }

        args.putParcelable("userCheckInfo", getIntent().getParcelableExtra("userCheckInfo"));
        HHZLOG.e("zhouyan", getIntent().getStringExtra("act_from"));
        return args;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 returns decoration info. A decorationInfo extra is sent as a chat
        // message. Otherwise the decorationInfo_without_refresh extra, possibly null, only updates
        // the fragment's decoration. data is read without a null check on this path.
        if (resultCode == RESULT_OK && requestCode == 4) {
            DecorationInfo info = data.getParcelableExtra("decorationInfo");
            if (info != null) {
                chatFragment.sendDecorationMessage(info);
            } else {
                info = data.getParcelableExtra("decorationInfo_without_refresh");
                chatFragment.setDecoration(info);
            }

        }
        // Codes 3 and 5 reach the fragment whatever the result code, so the fragment must handle
        // cancelled results itself.
        if (requestCode == 5 || requestCode == 3) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {

        // The reminder shows when no time has ever been saved (preTime 0), or when more than seven
        // days have passed and notifications are off. Example: last saved ten days ago with
        // notifications disabled shows it, while the same gap with notifications enabled closes
        // directly.
        long currentTime = System.currentTimeMillis();
        long preTime = SharedPrefenceUtil.getLong(this, "chat_attention_time", 0);
        if (preTime == 0 || (TimeUtils.getDaysBetween(preTime, currentTime) > 7
                && !NotificationUtils.isNotificationEnabled(this))) {
            showAlert();
        } else {
            KeyboardUtils.hideKeyboard(this);
            EventBus.getDefault().post(new ReloadIMMessageEvent());
            super.finish();
        }
    }


    private void showAlert() {
        // Designers get the permission prompt only when notifications are off. With notifications
        // on, the time is saved and finish runs again, which now closes. Other users get the
        // review hint when notifications are on and the checkbox dialog when they are off.
        if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                showNotificationAlert();
            } else {
                SharedPrefenceUtil.insertLong(this, "chat_attention_time", System.currentTimeMillis());
                finish();
            }
        } else {
            if (NotificationUtils.isNotificationEnabled(this)) {
                showAttentionAlert();
            } else {
                showCheckAttentionAlert();
            }
        }
    }

    private void showNotificationAlert() {
        String msg = "打开通知权限以免错过私信消息";

        // Both buttons save the time and close; the positive one opens system notification
        // settings first. Outside taps are ignored, but back still cancels the dialog without
        // saving, leaving the activity open.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton("打开通知", (dialogInterface, i) -> {
                    NotificationUtils.openNotificationSettings(this);
                    saveAndFinsh();
                })
                .setNegativeButton("不了", (dialogInterface, i) -> saveAndFinsh())
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void showAttentionAlert() {
        String msg = "你可以在 消息中心-设计师咨询 中回看私信";

        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton("确定", (dialogInterface, i) -> saveAndFinsh())
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    private void showCheckAttentionAlert() {
        // setCancelable(false) blocks back as well as outside taps, so the confirm view is the
        // only way out of this dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AttentionDialogStyle).setCancelable(false).create();
        alertDialog.setCanceledOnTouchOutside(false);
        View commentAlertView = getLayoutInflater().inflate(R.layout.view_chat_checkattention, null);
        alertDialog.setView(commentAlertView, 0, 0, 0, 0);
        alertDialog.show();
        // The window is sized after show() to five sixths of the screen width. For example, 1080
        // px wide gives 1080 - 180 = 900 px.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = screenWidth - screenWidth / 6;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(layoutParams);
        CheckBox checkBox = commentAlertView.findViewById(R.id.checkbox);
        View tvConfirm = commentAlertView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            // Settings open only when the box is checked; the time is saved and the activity
            // closes either way.
            if (checkBox.isChecked()) {
                NotificationUtils.openNotificationSettings(this);
            }
            alertDialog.dismiss();
            saveAndFinsh();

        });

    }

    /**
     * Stamping the current time first means finish sees a gap of zero days since a non-zero time,
     * so this call closes the activity instead of showing a reminder.
     */
    public void saveAndFinsh() {
        SharedPrefenceUtil.insertLong(this, "chat_attention_time", System.currentTimeMillis());
        finish();
    }


    /**
     * chatFragment is only assigned in onCreate, so this must not be called before the activity is
     * created.
     */
    public void setIMReceivedMessage(EMMessage message) {
        chatFragment.onMessageReceived(message);
    }


    /**
     * unreadCount is always written. A value of zero or less makes initFragmentArgs fall back to
     * the conversation's own unread count.
     */
    public static void LaunchActivity(Context activity, @NonNull String imUser, @Nullable HZUserInfo toUserInfo, @Nullable DecorationInfo decorationInfo, @Nullable ImCostomInfo imCostomInfo, int unreadCount, @NonNull IMUserCheckInfo imUserCheckInfo, String act_from) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("imUsername", imUser);
        intent.putExtra("toUserInfo", toUserInfo);
        intent.putExtra("decorationInfo", decorationInfo);
        intent.putExtra("imCostomInfo", imCostomInfo);
        intent.putExtra("unreadCount", unreadCount);
        intent.putExtra("userCheckInfo", imUserCheckInfo);
        intent.putExtra("act_from", act_from);
        activity.startActivity(intent);
    }

}
