/*
 * Decides whether the current user may open a chat, and afterwards which decoration info to
 * attach. checkTalkStatus walks the IMUserCheckInfo flags in a fixed priority order, shows the
 * first matching prompt, and returns true only when none match. disposeDecorationStatus stores the
 * decoration info and a send flag, then calls back into the listener. getDecorationWhenNecessary
 * later hands back that info only after status 2. The instance keeps the context, the target user
 * and this state between calls.
 */
package com.lorroro.m.utils;

import com.lorroro.mobile.utils.DialogUtil;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.DecorationInfoStatus;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.router.RouterBase;

public class IMCheckHelper {

    /**
     * These constants match the status values 0, 1 and 2 handled in disposeDecorationStatus, which
     * switches on the literal numbers rather than these names.
     */
    public static final int GO_IM_CHAT_WITHOUT_DECORATION_INFO    = 0;
    public static final int GO_EDIT_DECORATION_INFO               = 1;
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO       = 2;

    private Context ctx;
    /**
     * Read by checkTalkStatus for the blacklist message; with the single-argument constructor it
     * stays null until updateUser is called.
     */
    private HZUserInfo userInfo;
    private boolean sendDecoration;
    private DecorationInfo decorationInfo;

    public IMCheckHelper(Context ctx) {
        this.ctx = ctx;
    }

    public IMCheckHelper(Context ctx, HZUserInfo userInfo) {
        this.ctx = ctx;
        this.userInfo = userInfo;
    }

    public void updateUser(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }
    
    /**
     * The order matters: phone binding, own profile completeness, daily limit, blacklist, being
     * blocked, target status 9, target B1 flag, then is_same_type. Only the first hit is shown.
     * For example, a user with an unbound phone who is also over the daily limit sees only the
     * real-name dialog.
     */
    public boolean checkTalkStatus(IMUserCheckInfo imUserCheckInfo) {

        boolean canChat = false;
        if (imUserCheckInfo.currentUserStatus.bind_Phone == 0) { // 绑定
            DialogUtil.showRealNameDialog(this.ctx);
        } else if (imUserCheckInfo.currentUserStatus.user_info == 0) { // 是否信息完善，没有就提示完善信息
            AlertDialog alertDialog = new AlertDialog.Builder(this.ctx, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("你的个人资料还没有填写完整")
                    .setPositiveButton("去填写", (dialog, which) -> {
                        dialog.dismiss();
                        RouterBase.toUserInfoSetting(this.ctx.getClass().getSimpleName(),true,false,false);//去完善信息
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
            alertDialog.show();
        } else if (imUserCheckInfo.currentUserStatus.today_talk_limit == 1) { // 每日限制
            // 达到上限
            ToastUtil.show(this.ctx, "今日咨询次数达到上限");
        } else if (imUserCheckInfo.currentUserStatus.black == 1) { // 黑名单
            // xxx在你的黑名单中，请先解除黑名单
            showDialog(userInfo.nick + "在你的黑名单中，请先解除黑名单");
        } else if (imUserCheckInfo.currentUserStatus.blacked == 1) { // 被拉黑
            showDialog("由于对方设置，你不能向他发送消息 ");
        } else if (imUserCheckInfo.toUserStatus.status == 9) {
            showDialog(ctx.getString(R.string.user_banned));
        } else if (imUserCheckInfo.toUserStatus.B1 == 1) { // b1
            showDialog(ctx.getString(R.string.user_banned));
        } else if (imUserCheckInfo.currentUserStatus.is_same_type == 1) {
            // The same-type message depends on whether the current user is a designer.
            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                showDialog(ctx.getString(R.string.user_b1));
            } else {
                showDialog(ctx.getString(R.string.user_degrade));
            }
        } else {
            canChat = true;
        }
        return canChat;
    }

    /**
     * A single-button notice dialog used for every blocking reason.
     */
    private void showDialog(String info) {
        AlertDialog alertDialog = new AlertDialog.Builder(ctx, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(info)
                .setNegativeButton(R.string.i_know, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        alertDialog.show();
    }

    public void disposeDecorationStatus(DecorationInfoStatus decorationInfoStatus, DisposeDecorationStatusListener listener) {
        // A null status or listener returns early and leaves both decorationInfo and
        // sendDecoration unchanged.
        if (null == decorationInfoStatus || null == listener) {
            return;
        }

        // decorationInfo is overwritten for every status, including unknown ones that call no
        // listener method.
        decorationInfo = decorationInfoStatus.decorationInfo;
        switch (decorationInfoStatus.status) {
            case 0 :                                // 咨询
                sendDecoration = false;
                listener.toImChat();
                break;
            // Status 1 leaves sendDecoration at whatever value an earlier call set.
            case 1 :                                // 完成房屋信息
                listener.toEditDecorationInfo();
                break;
            case 2 :                                // 咨询并附带房屋信息
                sendDecoration = true;
                listener.toImChat();
                break;
            default:
                break;
        }
    }

    public interface DisposeDecorationStatusListener {
        void toImChat();
        void toEditDecorationInfo();
    }

    public DecorationInfo getDecorationInfo() {
        return decorationInfo;
    }

    /**
     * Non-null only when the last status 0 or 2 was a 2, and only if that status carried
     * decoration info.
     */
    public DecorationInfo getDecorationWhenNecessary() {
        return sendDecoration ? decorationInfo : null;
    }
}
