/*
 * Runs the checks that decide whether the current user may open a chat with userInfo, showing a
 * dialog, toast or real-name prompt for each refusal. It then applies a decoration status reply to
 * decide when the chat may proceed. handleDecorationStatus keeps the reply's DecorationInfo and an
 * isConfirmed flag that getConfirmedDecorationInfo reads, so that getter returns null until a
 * confirming status has been handled.
 */
package com.lorroro.m.im.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.entity.DecorationInfo;
import com.entity.DecorationInfoStatus;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.VerticleButtonAlertDialog;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.im.listener.IMCallBack;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.DialogUtil;

/**
 * 进入会话前的检查
 */
public class IMCheckHelper {

    private Context context;
    private HZUserInfo userInfo;
    /**
     * Replaced on each call to handleDecorationStatus that has a non-null status and listener;
     * null before the first such call.
     */
    private DecorationInfo decorationInfo;
    /**
     * Stays false for status 0 and is left unchanged for statuses 1 and 7.
     */
    private boolean isConfirmed;


    public IMCheckHelper(Context context, HZUserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * Runs checkUserStatus first, then checks the current user's own flags in order: incomplete
     * profile (user_info 0), daily limit reached (today_talk_limit 1), and same type (is_same_type
     * 1). The first failing check shows its prompt and returns false.
     */
    public boolean checkCanChat(IMUserCheckInfo checkInfo) {

        if (!checkUserStatus(checkInfo)) {
            return false;
        }

        IMUserCheckInfo.CurrentUserStatusEntity currentUser = checkInfo.currentUserStatus;
        if (currentUser.user_info == 0) {
            //跳转到修改资料
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("你的个人资料还没有填写完整")
                    .setPositiveButton("去填写", IMCheckHelper::onCompleteProfileClick)
                    .setNegativeButton("取消", IMCheckHelper::onCancelClick)
                    .create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
            return false;
        } else if (currentUser.today_talk_limit == 1) {
            ToastUtil.showToastText(context, "今日咨询次数达到上限");
            return false;
        } else if (checkInfo.currentUserStatus.is_same_type == 1) {
            // Designers and decoration companies get the user_b1 text; every other user type gets
            // user_degrade.
            if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER || HHZAccountKitKt.currentUserType() ==  UserType.DECORATION_COMPANY) {
                showAlert(context.getString(R.string.user_b1));
            } else {
                showAlert(context.getString(R.string.user_degrade));
            }
            return false;
        } else {
            return true;
        }
    }

    private static void onCompleteProfileClick(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
        RouteNavigator.openUserSettingInfo(false, "", "");
    }

    private static void onCancelClick(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * Checks run in a fixed order and stop at the first refusal: store tip, phone binding, our
     * blacklist, their blacklist, then the recipient's block state and our own. toUserStatus is
     * read only once the earlier checks pass.
     */
    public boolean checkUserStatus(final IMUserCheckInfo info) {

        final IMUserCheckInfo.CurrentUserStatusEntity currentUser = info.currentUserStatus;

        // A null store_tip skips this check; with status 1 its msg is shown in a one-button
        // dialog.
        if (info.currentUserStatus.store_tip != null && info.currentUserStatus.store_tip.status == 1) {
            VerticleButtonAlertDialog.DialogBuilder builder = new VerticleButtonAlertDialog.DialogBuilder(context)
                    .setMessage(info.currentUserStatus.store_tip.msg)
                    .setCancelable(true)
                    .setPositiveButton("知道了", null);
            builder.create().show();
            return false;
        }
        if (currentUser.bind_Phone == 0) {
            DialogUtil.showRealNameDialog(context);
            return false;

        } else if (currentUser.black == 1) {

            // userInfo must be non-null here because its nick is read.
            showAlert(userInfo.nick + "在你的黑名单中，请先解除黑名单");
            return false;

        } else if (currentUser.blacked == 1) {
            showAlert("由于对方设置，你不能向他发送消息 ");
            return false;
        } else {
            IMUserCheckInfo.ToUserStatusEntity toUser = info.toUserStatus;
            // Any status other than 9 falls through to the block_state checks.
            if (toUser.status == 9) {// 账号被封禁
                showAlert(context.getString(R.string.user_banned));
                return false;
            } else if (toUser.block_state == 1) { //账号风险
                // The wording depends on the current user's type: designer, decoration company, or
                // anyone else.
                showAlert(
                        HHZAccountKitKt.currentUserType() == UserType.DESIGNER
                                ? "该用户为风险用户，消息已自动屏蔽。如有疑问详询辅导员（APP-我的-联系运营辅导员）"
                                :HHZAccountKitKt.currentUserType() == UserType.DECORATION_COMPANY
                                ? "该用户为风险用户，消息已自动屏蔽，如有疑问详询安家网对接人员"
                                : "该用户被封禁，将清除私信内容");
                return false;
            } else if (currentUser.block_state == 1 && HHZAccountKitKt.currentUserType() != UserType.DESIGNER) { //账号风险
                showAlert("你的账号因违反安家网《社区规范》，暂不支持私信功能");
                return false;
            } else {
                return true;
            }
        }
    }

    private static void onIKnowClick(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * One-button prompt with the shared title; the I-know button only dismisses it.
     */
    private void showAlert(String info) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(info)
                .setNegativeButton(R.string.i_know, IMCheckHelper::onIKnowClick)
                .create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    /**
     * onReady lets the chat proceed; for status 1, onFormStyleReceived gets form_style and onReady
     * is not called.
     */
    public interface DisposeDecorationStatusListener {
        void onReady();

        void onFormStyleReceived(int now_style);
    }

    /**
     * A null status or listener returns with nothing changed. Statuses without a case, such as 10,
     * only replace decorationInfo. Cases 3, 4, 5, 6, 8 and 9 write flags on status.decorationInfo,
     * so it must be non-null for them.
     */
    public void handleDecorationStatus(DecorationInfoStatus status, DisposeDecorationStatusListener listener) {
        if (status == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        decorationInfo = status.decorationInfo;

        switch (status.status) {
            case 0:
                isConfirmed = false;
                listener.onReady();
                break;

            case 1: {
                listener.onFormStyleReceived(status.form_style);
                break;
            }

            case 2:
                isConfirmed = true;
                listener.onReady();
                break;

            case 3: {
                isConfirmed = true;
                decorationInfo.isShowSendDialog = true;
                listener.onReady();
                break;
            }
            case 4: {
                isConfirmed = true;
                decorationInfo.isCanCloseDialog = true;
                decorationInfo.isShowSendDialog = true;
                listener.onReady();
                break;
            }

            // Sets the greeting and question-list fields but calls no listener method.
            case 6: {
                isConfirmed = true;
                decorationInfo.isShowDesignerSystemMessage = false;
                decorationInfo.questionList = status.questionList;
                decorationInfo.isShowGreetingsSystemMessage = true;
                break;
            }

            case 5: {
                decorationInfo.isShowDesignerSystemMessage = true;
                decorationInfo.isShowSendDialog = false;
                isConfirmed = true;
                listener.onReady();
                break;
            }

            case 7: {
                try {
                    // Sends the greeting to userInfo.uid, then sends the decoration info 200 ms
                    // later; onReady follows only if that second send succeeds. new Handler()
                    // binds to the calling thread's Looper, so without one it throws and the catch
                    // leaves both messages unsent.
                    Handler handler = new Handler();
                    String message = "设计师你好，期待与你详细沟通";
                    ImMessageSender.sendTextMessage(message, userInfo.uid);
                    handler.postDelayed(() -> notifyDecorationStatus(listener), 200);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }

            case 9:
                isConfirmed = true;
                decorationInfo.isShowFirstSendToDesigner = true;
                listener.onReady();
                break;

            case 8:
                isConfirmed = true;
                decorationInfo.isShowPhoneDialog = true;
                listener.onReady();
                break;
        }
    }

    private void notifyDecorationStatus(DisposeDecorationStatusListener listener) {
        // onError and onProgress are empty, so a failed send never reaches the listener.
        ImMessageSender.sendDecorationMessage(decorationInfo, userInfo.uid, new IMCallBack() {
            @Override
            public void onSuccess() {
                listener.onReady();
            }

            @Override
            public void onError(int code, @NonNull String msg) {

            }

            @Override
            public void onProgress(int code, @NonNull String msg) {

            }
        });
    }

    public DecorationInfo getDecorationInfo() {
        return decorationInfo;
    }

    /**
     * Returns null until one of statuses 2, 3, 4, 5, 6, 8 or 9 has been handled, and again after a
     * status 0.
     */
    public DecorationInfo getConfirmedDecorationInfo() {
        if (isConfirmed) {
            return decorationInfo;
        } else {
            return null;
        }
    }

    public HZUserInfo getUserInfo() {
        return userInfo;
    }
}
