/*
 * Hosts one chat fragment and routes activity-level events to it. LaunchActivity packs the extras;
 * onCreate makes sure the socket Client is set up and logged in, picks the fragment type from
 * IMUserCheckInfo, and passes it arguments copied from the intent. Activity results, back presses,
 * received messages and reload requests are forwarded to that fragment. finish is intercepted:
 * when no prompt time has been saved, or more than seven days have passed and notifications are
 * off, showAlert may open a dialog instead of closing. The activity closes once saveAndFinsh
 * records the time under "chat_attention_time" and calls finish again.
 */
package com.lorroro.m.im.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ImCostomInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.event.CouponRefreshEvent;
import com.lorroro.m.event.PageLoadEvent;
import com.lorroro.m.im.bean.Message;
import com.lorroro.m.im.socket.Client;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Registers the activity with ARouter under "/im/home", so it can be opened by that path as well
 * as through LaunchActivity.
 */
@Route(
        path = "/im/home"
)
public class ChatActivity extends BaseLifyCycleActivity {

    /**
     * Assigned once in onCreate. The forwarding methods below dereference it without a check, so
     * calling them before onCreate throws NullPointerException; only onBackPressed tests for null.
     */
    private BaseChatFragment chatFragment;

    /**
     * Opens the chat with the extras that onCreate reads; userCheckInfo must not be null.
     */
    public static void LaunchActivity(Context context,
                                      @NonNull String imUsername,
                                      @Nullable HZUserInfo toUserInfo,
                                      @Nullable DecorationInfo decorationInfo,
                                      @Nullable ImCostomInfo imCostomInfo,
                                      int unread,
                                      @NonNull IMUserCheckInfo userCheckInfo,
                                      String act_from) {
        // The extra keys must match the ones read in onCreate and initFragmentArgs, or the
        // fragment will receive nulls.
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
        // Client is initialised with the current user's uid before the connection check; login
        // runs only when it is not already connected, and it passes a null second argument.
        Client.Companion.getInstance().init(HHZAccountKitKt.currentUserUid());
        if (!Client.Companion.getInstance().isConnected()) {
            Client.Companion.getInstance().login(HHZAccountKitKt.currentUserToken(), null);
        }
        setContentView(R.layout.activity_with_fragment);
        IMUserCheckInfo userCheckInfo = getIntent().getParcelableExtra("userCheckInfo");
        // Throws NullPointerException if the intent carries no "userCheckInfo". Type 0 picks
        // NewChatFragment and 101 picks ConsultChatFragment. Any other type is split by is_aide,
        // with 0 choosing PMChatFragment and any other value choosing the assistant variant.
        if (userCheckInfo.msg_type == 0) {
            chatFragment = new NewChatFragment();
        } else if (userCheckInfo.msg_type == 101) {
            chatFragment = new ConsultChatFragment();
        } else {
            if (userCheckInfo.is_aide == 0) {
                chatFragment = new PMChatFragment();
            } else {
                chatFragment = new PMChatByDesignerAssistantFragment();
            }
        }

        chatFragment.setArguments(initFragmentArgs());
        // 将 Fragment 填充到对应的控件上
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment type is added under the same tag, the simple name of BaseChatFragment.
        String tag = BaseChatFragment.class.getSimpleName();
        FragmentTransaction replaced = transaction.replace(R.id.fl_content, chatFragment, tag);
        // VdsAgent is given the transaction, container, fragment, tag and the returned transaction
        // before the commit.
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.fl_content, chatFragment, tag, replaced);
        replaced.commit();

        // Runs on every creation, including recreation: the image loader's memory cache is cleared
        // and a CouponRefreshEvent is posted.
        BaseHhzImageLoader.clearMemoryCache();
        EventBus.getDefault().post(new CouponRefreshEvent());
    }

    /**
     * Copies the launch extras into the fragment's arguments; "imUsername" is renamed to "uid",
     * and absent Parcelable extras are stored as null.
     */
    private Bundle initFragmentArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", getIntent().getStringExtra("imUsername"));
        bundle.putString("act_from", getIntent().getStringExtra("act_from"));
        bundle.putParcelable("toUserInfo", getIntent().getParcelableExtra("toUserInfo"));
        bundle.putParcelable("decorationInfo", getIntent().getParcelableExtra("decorationInfo"));
        bundle.putParcelable("imCostomInfo", getIntent().getParcelableExtra("imCostomInfo"));
        bundle.putParcelable("imCommodityCardActivityEntity", getIntent().getParcelableExtra("imCommodityCardActivityEntity"));
        // The unread count is read from Client for this user name at creation time, not from the
        // "unreadCount" extra.
        bundle.putInt("unreadCount", Client.Companion.getInstance().getUnreadCount(getIntent().getStringExtra("imUsername")));
        bundle.putParcelable("userCheckInfo", getIntent().getParcelableExtra("userCheckInfo"));
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 4 and 14 reach this branch; data is then read
        // without a null check.
        if (resultCode == Activity.RESULT_OK && ((requestCode == 4) || requestCode == 14)) {
            DecorationInfo decorationInfo = data.getParcelableExtra("decorationInfo");
            //如果是新版 聊天 需要发送消息
            if (chatFragment instanceof NewChatFragment) {
                if (decorationInfo != null) {
                    if (requestCode == 4) {
                        ((NewChatFragment) chatFragment).sendDecorationMessage(decorationInfo);
                    } else if (requestCode == 14) {
                        ((NewChatFragment) chatFragment).setDecorationInfo(decorationInfo);
                        ((NewChatFragment) chatFragment).sendFirstDecorantionInfo();
                    }
                } else {
                    // When no "decorationInfo" is returned, the "decorationInfo_without_refresh"
                    // extra only updates the fragment's decoration info and sends nothing.
                    decorationInfo = data.getParcelableExtra("decorationInfo_without_refresh");
                    if (decorationInfo != null) {
                        ((NewChatFragment) chatFragment).setDecorationInfo(decorationInfo);
                    }
                }
            }
        }
        // Request code 3 is forwarded to the fragment whatever the result code, including
        // cancellations.
        if (requestCode == 3) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The join point is built before delegating, and the aspect call sits in finally so it
        // runs even if the fragment's onBackPressed throws.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        try {
            if (chatFragment != null) {
                chatFragment.onBackPressed();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    public void setIMReceivedMessage(Message message) {
        chatFragment.onMessageReceived(message);
    }

    public void notifyDataSetChanged() {
        chatFragment.notifyDataSetChanged();
    }

    public void reloadMsg() {
        chatFragment.reloadMsg();
    }

    /**
     * Designer and decoration-company users are prompted only when notifications are off; with
     * notifications on they close at once after the time is saved. All other users get the plain
     * attention dialog when notifications are on, and the checkbox dialog when they are off.
     */
    private void showAlert() {
        if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER || HHZAccountKitKt.currentUserType() == UserType.DECORATION_COMPANY) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                showNotificationAlert();
            } else {
                //notification 打开
                SpUtils.putLong(this, "chat_attention_time", System.currentTimeMillis());
                finish();
            }
        } else {
            if (NotificationUtils.isNotificationEnabled(this)) {
                try {
                    showAttentionAlert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showCheckAttentionAlert();
            }
        }
    }

    private void showAttentionAlert() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("你可以在 消息中心-私信 中回看私信")
                .setPositiveButton("确定", (dialog, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialog, which);
                    saveAndFinsh();
                })
                .create();

        // Touching outside does not dismiss the dialog, so the activity closes only through the
        // button's saveAndFinsh.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    private void showCheckAttentionAlert() {
        // Non-cancelable, so neither the back key nor an outside touch closes the dialog;
        // tvConfirm is the only way out.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AttentionDialogStyle)
                .setCancelable(false)
                .create();

        alertDialog.setCanceledOnTouchOutside(false);


        View view = getLayoutInflater().inflate(R.layout.view_chat_checkattention, null);
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The dialog takes five sixths of the screen width with integer division; for example, a
        // 1080-pixel screen gives 1080 - 180 = 900.
        lp.width = screenWidth - screenWidth / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(lp);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        view.findViewById(R.id.tvConfirm)
                .setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // Settings open only when the box is ticked, but the dialog is dismissed and
                    // the time saved either way.
                    if (checkBox.isChecked()) {
                        //跳转通知设置界面
                        NotificationUtils.openNotificationSettings(this);
                    }
                    alertDialog.dismiss();
                    saveAndFinsh();
                });
    }

    private void showNotificationAlert() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("打开通知权限以免错过私信消息")
                .setPositiveButton("打开通知", (dialog, which) -> {
                    // Both buttons save the time and finish; the positive one first opens the
                    // notification settings.
                    VdsAgent.lambdaOnDialogClick(dialog, which);
                    //跳转通知设置界面
                    NotificationUtils.openNotificationSettings(this);
                    saveAndFinsh();
                })
                .setNegativeButton("不了", (dialog, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialog, which);
                    saveAndFinsh();
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    /**
     * Stores the current time and then calls the overridden finish. That call now sees a saved
     * time less than seven days old, so it closes instead of prompting again.
     */
    public void saveAndFinsh() {
        SpUtils.putLong(this, "chat_attention_time", System.currentTimeMillis());
        finish();
    }

    @Override
    public void finish() {
        long currentTime = System.currentTimeMillis();
        // A default of 0 means no time has ever been saved, which forces the prompt on the first
        // exit.
        long saveTime = SpUtils.getLong3(this, "chat_attention_time", 0L);
        // Example: with a time saved ten days ago, the prompt returns only if notifications are
        // off; with one saved two days ago, the activity hides the keyboard, posts PageLoadEvent
        // and closes.
        if (saveTime == 0 || (TimeUtils.getDaysBetween(saveTime, currentTime) > 7 && !NotificationUtils.isNotificationEnabled(this))) {
            showAlert();
        } else {
            KeyboardUtils.hideKeyboard(this);
            EventBus.getDefault().post(new PageLoadEvent());
            super.finish();
        }
    }

    /**
     * Created once in the static initializer below and reused by every onBackPressed call.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory records this class and source file name; makeSJP describes onBackPressed as
        // a public void method execution of ChatActivity.
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution"
                , factory.makeMethodSig("1"
                        , "onBackPressed"
                        , "com.lorroro.m.im.ui.chat.ChatActivity"
                        , ""
                        , ""
                        , ""
                        , "void")
                , 109);
    }
}
