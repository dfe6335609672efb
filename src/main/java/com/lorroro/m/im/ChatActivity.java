/*
 * Hosts a single chat screen. The static launcher packs the chat partner and its context into
 * Intent extras. onCreate makes sure the IM session is logged in, picks one of three chat
 * fragments from the check info and copies the extras into that fragment's arguments; later
 * message, reload and result calls are forwarded to it. Leaving always goes through finish, which
 * may first show a notification or reminder dialog; each dialog button ends in saveAndFinsh, which
 * stores the current time under chat_attention_time and calls finish again so that the second call
 * closes the screen.
 */
package com.lorroro.m.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ImCostomInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.event.ChatEnterEvent;
import com.lorroro.m.event.ChatExitEvent;
import com.lorroro.m.im.bean.Message;
import com.lorroro.m.im.manager.IMManager;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.m.utils.TimeUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseLifyCycleActivity {

    /**
     * Assigned only in onCreate, so the forwarding methods below assume onCreate has already run.
     */
    private BaseChatFragment chatFragment;

    /**
     * Stores every argument as an extra under a fixed key, and initFragmentArgs reads most of
     * these keys back, so renaming a key here means renaming it there too. userCheckInfo must not
     * be null, because onCreate reads its fields without a check.
     */
    public static void LaunchActivity(Context context,
                                      @NonNull String imUsername,
                                      @Nullable HZUserInfo toUserInfo,
                                      @Nullable DecorationInfo decorationInfo,
                                      @Nullable ImCostomInfo imCostomInfo,
                                      int unread,
                                      @NonNull IMUserCheckInfo userCheckInfo,
                                      String act_from) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("imUsername", imUsername);
        intent.putExtra("toUserInfo", toUserInfo);
        intent.putExtra("decorationInfo", decorationInfo);
        intent.putExtra("imCostomInfo", imCostomInfo);
        intent.putExtra("unreadCount", unread);
        intent.putExtra("userCheckInfo", userCheckInfo);
        intent.putExtra("act_from", act_from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points the IM manager at the cached user's uid first. It then logs in with the cached IM
        // token, passing no callback, and only when no session exists.
        IMManager.Companion.getInstance().setCurrentUser(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
        if (!IMManager.Companion.getInstance().isLoggedIn())
            IMManager.Companion.getInstance().login(JApplication.getInstance().getCurrentUserCache().getImToken(), null);
        setContentView(R.layout.fragment_container);
        IMUserCheckInfo userCheckInfo = getIntent().getParcelableExtra("userCheckInfo");
        // msg_type 0 selects the ordinary chat fragment. Any other value selects a PM chat, where
        // is_aide 0 picks PMChatFragment and any other value picks the designer-assistant variant.
        if (userCheckInfo.msg_type == 0) {
            chatFragment = new NewChatFragment();
            chatFragment.setArguments(initFragmentArgs());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String tag = NewChatFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.frameLayout, chatFragment, tag);
            // VdsAgent is given the same transaction, container, fragment and tag before the
            // commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.frameLayout, chatFragment, tag, added);
            added.commit();
        } else {
            if (userCheckInfo.is_aide == 0) {
                chatFragment = new PMChatFragment();
            } else {
                chatFragment = new PMChatByDesignerAssistantFragment();
            }
            chatFragment.setArguments(initFragmentArgs());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Both PM variants are added under the PMChatFragment tag, so a lookup by that tag
            // finds whichever of them was created.
            String tag = PMChatFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.frameLayout, chatFragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.frameLayout, chatFragment, tag, added);
            added.commit();
        }
        // Clears the image loader's memory cache on entry, then passes a new ChatEnterEvent to b
        // on the default EventBus; finish passes the matching ChatExitEvent.
        BaseHhzImageLoader.clearMemoryCache();
        EventBus.getDefault().b(new ChatEnterEvent());
    }

    /**
     * Builds the fragment arguments from the launch extras and renames imUsername to uid. The
     * unread count is taken from IMManager for that user at the moment the arguments are built.
     */
    private Bundle initFragmentArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", getIntent().getStringExtra("imUsername"));
        bundle.putString("act_from", getIntent().getStringExtra("act_from"));
        bundle.putParcelable("toUserInfo", getIntent().getParcelableExtra("toUserInfo"));
        bundle.putParcelable("decorationInfo", getIntent().getParcelableExtra("decorationInfo"));
        bundle.putParcelable("imCostomInfo", getIntent().getParcelableExtra("imCostomInfo"));
        bundle.putInt("unreadCount", IMManager.Companion.getInstance().getUnreadCount(getIntent().getStringExtra("imUsername")));
        bundle.putParcelable("userCheckInfo", getIntent().getParcelableExtra("userCheckInfo"));
        return bundle;
    }

    /**
     * Every close of the screen passes through here. A dialog is shown instead of closing when
     * chat_attention_time was never stored (the default 0), or when it is more than seven days old
     * and notifications are off. For example, a time stored ten days ago with notifications off
     * shows a dialog, while a time three days old, or ten days old with notifications on, closes
     * at once.
     */
    @Override
    public void finish() {
        long now = System.currentTimeMillis();
        long previous = SpUtils.getLongCached(this, "chat_attention_time", 0L);
        if (previous == 0 || (TimeUtils.daysBetween(previous, now) > 7 && !NotificationUtils.isNotificationEnabled(this))) {
            showAlert();
        } else {
            // Closing proper: the keyboard is hidden and ChatExitEvent is passed to b before the
            // activity really finishes.
            KeyboardUtils.hideKeyboard((Context) this);
            EventBus.getDefault().b(new ChatExitEvent());
            super.finish();
        }
    }

    /**
     * Logged-in users with notifications off get the permission prompt. Logged-in users with
     * notifications on need no dialog, so the time is stored and finish runs again, this time
     * closing. Users who are not logged in get the reminder dialog when notifications are on and
     * the checkbox dialog when they are off.
     */
    private void showAlert() {
        if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                showNotificationAlert();
            } else {
                SpUtils.putLongCached(this, "chat_attention_time", System.currentTimeMillis());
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

    /**
     * The dialog cannot be cancelled. The only exit shown is tv_NextTime, which opens the
     * notification settings if the box is ticked and then always dismisses, stores the time and
     * finishes.
     */
    private void showCheckAttentionAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.alertDialogTheme).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_chat_agree, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.show();
        VdsAgent.showDialog(dialog);
        // After show, the window is resized to the display width minus a sixth, using integer
        // division, and centred; a 1080 px display gives 1080 - 180 = 900 px.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth() - display.getWidth() / 6;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        CheckBox checkBox = dialogView.findViewById(com.bun.miitmdid.R.id.checkbox);
        dialogView.findViewById(R.id.tv_NextTime).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (checkBox.isChecked()) {
                NotificationUtils.openNotificationSettings(this);
            }
            dialog.dismiss();
            saveAndFinsh();
        });
    }

    /**
     * Tells the user where past private messages can be read again; the single button stores the
     * time and finishes.
     */
    private void showAttentionAlert() {
        Dialog dialog = new AlertDialog.Builder(this, R.style.dialog_alert_title).setTitle(R.string.dialog_alert_title)
                .setMessage("你可以在 消息中心-私信 中回看私信")
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    saveAndFinsh();
                })
                .create();
        // Touching outside does not dismiss it, so leaving normally goes through the button and
        // saveAndFinsh.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Asks for notification permission. Both buttons store the time and finish, and the positive
     * one first opens the notification settings.
     */
    private void showNotificationAlert() {
        Dialog dialog = new AlertDialog.Builder(this, R.style.dialog_alert_title).setTitle(R.string.dialog_alert_title)
                .setMessage("打开通知权限以免错过私信消息")
                .setPositiveButton("打开通知", (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    NotificationUtils.openNotificationSettings(this);
                    saveAndFinsh();
                })
                .setNegativeButton("不了", (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    saveAndFinsh();
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Storing the time before finish is what ends the dialog loop: the repeated finish sees a
     * non-zero, fresh timestamp and normally takes the closing branch.
     */
    public void saveAndFinsh() {
        SpUtils.putLongCached(this, "chat_attention_time", System.currentTimeMillis());
        finish();
    }

    /**
     * Forwards an incoming message to the chosen fragment. Like reloadMsg and notifyDataSetChanged
     * below, it is only valid after onCreate has assigned chatFragment.
     */
    public void setIMReceivedMessage(Message message) {
        chatFragment.onMessageReceived(message);
    }

    public void reloadMsg() {
        chatFragment.reloadMsg();
    }

    public void notifyDataSetChanged() {
        chatFragment.notifyDataSetChanged();
    }

    /**
     * Back is handed entirely to the fragment and super is not called, so back closes the activity
     * only if the fragment closes it.
     */
    @Override
    public void onBackPressed() {
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 4 and 14 are acted on only when they are OK and only for
        // NewChatFragment. With a decorationInfo extra, code 4 sends it as a message, while 14
        // stores it and then sends the first decoration info. Without that extra, a
        // decorationInfo_without_refresh extra is stored but nothing is sent.
        if (resultCode == Activity.RESULT_OK && (requestCode == 4 || requestCode == 14)) {
            DecorationInfo decorationInfo = data.getParcelableExtra("decorationInfo");
            if (chatFragment instanceof NewChatFragment) {

                if (decorationInfo != null) {
                    if (requestCode == 4) {
                        ((NewChatFragment) chatFragment).sendDecorationMessage(decorationInfo);
                    } else if (requestCode == 14) {
                        ((NewChatFragment) chatFragment).setDecorationInfo(decorationInfo);
                        ((NewChatFragment) chatFragment).sendFirstDecorantionInfo();
                    }
                } else {
                    decorationInfo = data.getParcelableExtra("decorationInfo_without_refresh");
                    if (decorationInfo != null) {
                        ((NewChatFragment) chatFragment).setDecorationInfo(decorationInfo);
                    }
                }


            }
        }
        // Request code 3 reaches the fragment whatever the result code is, cancellations included.
        if (requestCode == 3) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
