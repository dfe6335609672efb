/*
 * Runs as a background service that receives IM socket callbacks from Client and turns them into
 * in-app or system reminders. On Android 8.0 and later it promotes itself to the foreground in
 * both onCreate and onStartCommand. Each start command registers messageListener, and onDestroy
 * clears it. Every listener callback posts its work to the main thread and chooses its behaviour
 * from the app's current activity. remindEnabled and remindTimer together limit sound and
 * vibration to once every 3 seconds.
 */
package com.lorroro.m.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.entity.PushSystemBean;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.utils.LogUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.dialog.ui.DialogCommonActivity;
import com.lorroro.dialog.ui.DialogCommonSpecialActivity;
import com.lorroro.dialog.ui.DialogSurveyActivity;
import com.lorroro.m.im.bean.Message;
import com.lorroro.m.im.listener.IMMessageListener;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.im.ui.chat.ChatActivity;
import com.lorroro.m.im.ui.chat.DesignerConsultActivity;
import com.lorroro.component.DialogServiceHolder;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.live.LiveActivity;
import com.lorroro.m.ui.main.msg.index.MessageTabActivity;
import com.lorroro.mobile.utils.RemindUtils;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class IMService extends Service {
    public IMService() {
    }
    /**
     * Cleared when a reminder plays and set back by remindTimer's onFinish. Both run on the main
     * thread.
     */
    private  boolean remindEnabled  = true;
    /**
     * Used both as the notify id and as the PendingIntent request code, so each new message
     * notification replaces the previous one instead of stacking. It differs from the foreground
     * notification's id of 1, so the two never overwrite each other.
     */
    private  final int notificationId = 11234;
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Android 8.0以上需要使用此方法开启一个前台Service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = buildForegroundNotification();
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            notification.priority = Notification.PRIORITY_MAX;
            // This is repeated in onStartCommand. buildForegroundNotification is only reached
            // under this API 26 check, which NotificationChannel requires.
            startForeground(1, notification);
        }

    }

    @Override
    public void onDestroy() {
        // Detaches the listener so that Client stops calling into a destroyed service.
        Client.Companion.getInstance().setMessageListener((IMMessageListener) null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        //Android 8.0以上需要使用此方法开启一个前台Service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = buildForegroundNotification();
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            notification.priority = Notification.PRIORITY_MAX;
            startForeground(1, notification);
        }
        // Registration happens on every start command rather than once in onCreate, so each start
        // sets the same messageListener instance again.
        registerMessageListener();

        return super.onStartCommand(intent, flags, startId);
    }


    IMMessageListener messageListener = new IMMessageListener() {
        @Override
        public void onMessageReceived(Message message) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = JApplication.getInstance().getCurrentActivity();
                // Messages of type OTHER and messages sent by the user skip reminders and only
                // refresh an open chat or message tab, in the else branch below.
                boolean isSendMsg = message.getMsgdirection() == Message.Direct.SEND.ordinal();
                if (message.getBodytype() != Message.Type.OTHER.ordinal() && !isSendMsg) {
                    // When the app is in the foreground with a known activity, the message is
                    // shown inside the app. Otherwise the user's new-message setting is checked
                    // and a system notification is posted.
                    if (!LinkRouter.isAppInBackground(getApplicationContext()) && activity != null) {
                        if (remindEnabled) {
                            // Throttling example: messages arriving at 0s, 1s and 4s play a
                            // reminder at 0s and 4s only, because the flag comes back when the
                            // timer finishes at 3s.
                            remindTimer.start();
                            remindEnabled = false;
                            boolean sound = SpUtils.getBoolean(null, "voice_remind_version2", false);
                            boolean vibrate = SpUtils.getBoolean(null, "shake_remind_version2", false);
                            RemindUtils.remindByAudioAndVibrate(sound, vibrate);
                        }
                        LogUtil.log(IMService.this, "app内收到一条信息");
                        LogUtil.log(IMService.this, activity.getClass().getSimpleName());
                        // HomepageActivity gets a snackbar. Chat and message tab screens are
                        // handed the message to refresh themselves. A host in a live room and the
                        // dialog activities get nothing. Any other screen gets a snackbar.
                        if (activity instanceof HomepageActivity) {
                            showSnackbar(activity, message);
                        } else if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).setIMReceivedMessage(message);
                        } else if (activity instanceof MessageTabActivity) {
                            ((MessageTabActivity) activity).setIMReceivedMessage();
                        } else {
                            //直播中不走通知
                            if (activity instanceof LiveActivity && ((LiveActivity) activity).isCreateRoom()) {

                            } else if (activity instanceof DialogCommonActivity || activity instanceof DialogSurveyActivity || activity instanceof DialogCommonSpecialActivity) {

                            } else {
                                showSnackbar(activity, message);
                            }
                        }
                    } else {
                        // If the setting has never been written it defaults to true. When it is
                        // off, the method returns before both the reminder and the notification.
                        if (!SpUtils.getBoolean(null, "im_remind_new", true)) {
                            return;
                        }
                        if (remindEnabled) {
                            remindEnabled = false;
                            remindTimer.start();
                            boolean sound = SpUtils.getBoolean(null, "voice_remind_version2", false);
                            boolean vibrate = SpUtils.getBoolean(null, "shake_remind_version2", false);
                            RemindUtils.remindByAudioAndVibrate(sound, vibrate);
                        }
                        showNotification();
                    }
                } else {
                    // The current activity may be null here; instanceof is then false for both
                    // checks and nothing happens.
                    if (activity instanceof MessageTabActivity) {
                        ((MessageTabActivity) activity).setIMReceivedMessage();
                    } else if (activity instanceof ChatActivity) {
                        ((ChatActivity) activity).setIMReceivedMessage(message);
                    }
                }
            });
        }

        @Override
        public void onMessageFailed(@NotNull String msg) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = JApplication.getInstance().getCurrentActivity();
                //直播中不走通知
                if (activity instanceof LiveActivity && ((LiveActivity) activity).isCreateRoom()) {
                    return;
                }
                // The payload is parsed as JSON, and only the popup type opens a system dialog
                // built from bean.extend. This is skipped while the user is hosting a live room.
                PushSystemBean bean = new Gson().fromJson(msg, PushSystemBean.class);
                if (PushSystemBean.TYPE_POPUP.equals(bean.type)) {
                    DialogServiceHolder.INSTANCE.getDialogService().showSystemDialog(bean.extend);
                }
            });
        }

        @Override
        public void onFinish2() {
            new Handler(Looper.getMainLooper()).post(() -> {
                // onFinish2 posts 1 and onStart posts 2 as the first value of the pair, so
                // observers of GlobalLivedata can tell the two events apart.
                GlobalLivedata.Companion.getInstance().postValue(new Pair(1, null));
            });
        }

        @Override
        public void onStart() {
            new Handler(Looper.getMainLooper()).post(() -> {
                GlobalLivedata.Companion.getInstance().postValue(new Pair(2, null));
            });
        }
    };

    /**
     * The interval equals the total duration, so the timer only matters for its single onFinish
     * after 3 seconds. Calling start again restarts the 3-second wait.
     */
    private CountDownTimer remindTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            remindEnabled = true;
        }
    };

    private void showNotification() {
        // The channel id is the package name, which is the same channel the foreground
        // notification uses.
        String CHANNEL_ID = getPackageName();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "channel", NotificationManager.IMPORTANCE_DEFAULT);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("点击查看")
                    .setContentText("你收到了" + Client.Companion.getInstance().getTotalUnreadCount() + "条私信")
                    .setSmallIcon(R.mipmap.app_logo_round)
                    .setContentIntent(createContentIntent())
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .build();
        } else {
            // The pre-O branch builds the same notification without creating a channel, since
            // channels only exist from API 26.
            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("点击查看")
                    .setContentText("你收到了" + Client.Companion.getInstance().getTotalUnreadCount() + "条私信")
                    .setSmallIcon(R.mipmap.app_logo_round)
                    .setContentIntent(createContentIntent())
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .build();
        }
        if (mNotificationManager != null) {
            // Reusing notificationId updates the single existing notification. The VdsAgent hook
            // is called after the notify.
            mNotificationManager.notify(notificationId, notification);
            VdsAgent.onNotify(mNotificationManager, notificationId, notification);
        }
    }

    private Notification buildForegroundNotification() {
        String CHANNEL_ID = getPackageName();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Creating a channel that already exists does not duplicate it, so calling this on
            // each start is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo_round)
                .build();
    }

    /**
     * 注册消息监听
     */
    private void registerMessageListener() {
        Client.Companion.getInstance().setMessageListener(messageListener);
    }

    /**
     * 创建 ContentIntent
     */
    private PendingIntent createContentIntent() {
        Activity activity = JApplication.getInstance().getCurrentActivity();
        Intent resIntent;
        // If the root activity is the homepage, or the user is already on a messaging screen, the
        // app's launch intent is used with a route extra under LinkRouter.tag. Otherwise
        // DesignerConsultActivity is opened directly, tagged with this service as the previous
        // page.
        if (JApplication.getInstance().getRootActivity() instanceof HomepageActivity
                || activity instanceof ChatActivity
                || activity instanceof MessageTabActivity
                || activity instanceof DesignerConsultActivity) {
            resIntent = getApplication().getPackageManager()
                    .getLaunchIntentForPackage(getApplication().getApplicationInfo().packageName);
            // getLaunchIntentForPackage can return null when the package has no launcher activity.
            if (resIntent != null) {
                resIntent.putExtra(LinkRouter.tag, "hhz://im_msg");
            }
        } else {
            resIntent = new Intent(this, DesignerConsultActivity.class);
            resIntent.putExtra("pre_page", IMService.class.getSimpleName());
        }
        VdsAgent.onPendingIntentGetActivityShortBefore(this, notificationId, resIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With the same request code and FLAG_UPDATE_CURRENT, an existing PendingIntent is reused
        // and its extras are replaced by this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, resIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, notificationId, resIntent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        return pendingIntent;
    }

    public void showSnackbar(Activity activity, Message message) {
        // The text starts empty and is filled in below once the sender name is known.
        TSnackbar snackbar = TSnackbar.make(activity.getWindow().getDecorView(), "", TSnackbar.LENGTH_LONG);

        // These casts assume the layout TSnackbar builds: a LinearLayout inside a FrameLayout
        // parent, with the message TextView as its first child. The top margin of 60 is in raw
        // pixels.
        LinearLayout snackBarLayout = (LinearLayout) snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarLayout.getLayoutParams();
        params.topMargin = 60;
        snackBarLayout.setLayoutParams(params);
        TextView mainTextView = (TextView) snackBarLayout.getChildAt(0);
        snackBarLayout.setBackgroundResource(R.mipmap.bg_im_noti);
        // Tapping opens the message center with this service's name as the source, then dismisses
        // the snackbar.
        snackBarLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Router.openMessageCenter(IMService.class.getSimpleName(), 1);
            snackbar.dismiss();
        });
        // This fallback sender name stays when the message body or its ext is missing.
        String senderName = "未知";
        if (message.getMessageBody() != null && message.getMessageBody().getExt() != null)
            senderName = message.getMessageBody().getExt().getNick();
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mainTextView.setLines(1);
        mainTextView.setEllipsize(TextUtils.TruncateAt.END);
        mainTextView.setTextColor(getResources().getColor(R.color.store_detailsed_color));
        mainTextView.setText(senderName + "发来一条私信！");

        snackbar.show();
    }
}
