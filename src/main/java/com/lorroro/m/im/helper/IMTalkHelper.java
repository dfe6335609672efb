/*
 * Runs the steps that open a chat with another user. It first fetches an IM user check for the
 * target. Depending on phone binding, msg_type and the current account type, it then shows a
 * bind-phone dialog, routes straight to the IM screen, or chains more requests (decoration status
 * or decoration info, then chat info) before routing. Each request runs on the io scheduler and
 * hands its result to the main thread, where the next step is chosen. Progress goes to an optional
 * IMTalkStatusListener, and with delayJumpNext the final navigation waits in a JumpAction until
 * runPendingJump() is called.
 */
package com.lorroro.m.im.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.entity.ChatInfo;
import com.entity.DecorationInfo;
import com.entity.DecorationInfoStatus;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ImCostomInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.component.DialogServiceHolder;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.model.IMModel;
import com.lorroro.m.ui.model.UserRelationModel;
import com.lorroro.mobile.utils.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IMTalkHelper {
    /**
     * Used for toasts and, in handleFormStyle, for its simple class name as the page source.
     */
    private Context context;
    private HZUserInfo userInfo;
    private IMTalkStatusListener statusListener;
    private UserRelationModel chatInfoModel;
    private IMModel imModel;
    /**
     * Filled only on the designer or decoration-company path, by onDecorationLoaded.
     */
    private DecorationInfo decorationInfo;
    /**
     * Stored from the check response and passed to every toIm call; handleFormStyle may overwrite
     * its msg_type.
     */
    private IMUserCheckInfo userCheckInfo;
    private IMCheckHelper checkHelper;
    // When set, jumps are kept in pendingJump until runPendingJump() is called
    private boolean delayJumpNext = false;
    /**
     * Holds at most one deferred navigation. A later deferral overwrites an earlier one, and
     * runPendingJump clears it after running it.
     */
    private JumpAction pendingJump = null;
    /**
     * Set through setImExtParam and sent by onUserCheckLoaded to checkDecorationStatus, instead of
     * the argument given to startTalk.
     */
    private int imExtParam = 0;
    /**
     * When 1, checkDecorationStatus sends ext param 2 as 1.
     */
    private int isDemand = 0;
    /**
     * Set only by the commodity constructor and defaults to 0; sent with the user check request.
     */
    private int fromType;

    private IMCommodityCardActivityEntity commodityEntity;

    public void setImExtParam(int imExtParam) {
        this.imExtParam = imExtParam;
    }

    private ImCostomInfo imCustomInfo;

    public void setStatusListener(IMTalkStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setIsDemand(int is_demand) {
        this.isDemand = is_demand;
    }

    public void setImCustomInfo(ImCostomInfo imCustomInfo) {
        this.imCustomInfo = imCustomInfo;
    }

    /**
     * Callbacks come on the main thread, except onStart, which fires on the thread that calls
     * startTalk.
     */
    public interface IMTalkStatusListener {
        void onStart();

        void onUserCheckFailed(IMUserCheckInfo userCheckInfo);

        void onError(String message);

        void onJumped();
    }

    /**
     * With no listener, every progress callback is skipped until setStatusListener is called.
     */
    public IMTalkHelper(Context context, HZUserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
        this.chatInfoModel = new UserRelationModel();
        this.imModel = new IMModel();
        this.checkHelper = new IMCheckHelper(context, userInfo);
    }


    public IMTalkHelper(Context context, HZUserInfo userInfo, IMTalkStatusListener statusListener) {
        this.context = context;
        this.userInfo = userInfo;
        this.statusListener = statusListener;
        this.chatInfoModel = new UserRelationModel();
        this.imModel = new IMModel();
        this.checkHelper = new IMCheckHelper(context, userInfo);
    }

    /**
     * Passing true makes each navigation wait in pendingJump until runPendingJump() is called.
     */
    public IMTalkHelper(Context context,
                        HZUserInfo userInfo,
                        IMTalkStatusListener statusListener,
                        boolean delayJumpNext) {
        this.context = context;
        this.userInfo = userInfo;
        this.statusListener = statusListener;
        this.chatInfoModel = new UserRelationModel();
        this.imModel = new IMModel();
        this.checkHelper = new IMCheckHelper(context, userInfo);
        this.delayJumpNext = delayJumpNext;
    }

    /**
     * The commodity entity is forwarded to every IM route, and fromType selects the kind of user
     * check.
     */
    public IMTalkHelper(Context context, HZUserInfo userInfo, IMTalkStatusListener statusListener, IMCommodityCardActivityEntity commodityEntity, int fromType) {
        this.context = context;
        this.userInfo = userInfo;
        this.statusListener = statusListener;
        this.fromType = fromType;
        this.chatInfoModel = new UserRelationModel();
        this.imModel = new IMModel();
        this.checkHelper = new IMCheckHelper(context, userInfo);
        this.commodityEntity = commodityEntity;
    }

    /**
     * The -1 ext param only reaches the bind-phone route; the decoration status request uses the
     * imExtParam field.
     */
    public void start() {
        startTalk(-1);
    }

    /**
     * onStart is reported before the request is subscribed.
     */
    public void startTalk(int imExtParam) {
        if (statusListener != null) statusListener.onStart();
        this.imModel.fetchIMUserCheckByType(this.userInfo.uid, fromType)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCheckInfoApiModel -> onUserCheckLoaded(imExtParam, userCheckInfoApiModel), throwable -> onUserCheckError(throwable));
    }

    /**
     * The response data must be non-null here. A msg_type other than 0 or 1 ends the flow without
     * calling onJumped or onError on the listener.
     */
    private void onUserCheckLoaded(int imExtParam, ApiModel<IMUserCheckInfo> userCheckInfoApiModel) throws Exception {
        // The extend payload, when present, is shown as a system dialog regardless of which branch
        // follows.
        if (userCheckInfoApiModel.extend != null) {
            DialogServiceHolder.INSTANCE.getDialogService().showSystemDialog(userCheckInfoApiModel.extend);
        }
        userCheckInfo = userCheckInfoApiModel.data;
        // Phone binding is checked before msg_type, so an unbound phone always gets the dialog.
        // The dialog uses the resumed activity rather than the helper's context.
        if (userCheckInfoApiModel.data.currentUserStatus.bind_Phone == 0) {
            Dialog dialog = new AlertDialog.Builder(JApplication.getInstance().getResumedActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle("绑定手机号")
                    .setMessage("绑定手机号后可继续操作")
                    .setPositiveButton("去绑定手机号码", (dialogInterface, which) -> onBindPhoneConfirm(imExtParam, dialogInterface, which))
                    .setNegativeButton(R.string.cancel, (dialogInterface, which) -> onBindPhoneCancel(dialogInterface, which))
                    .create();
            dialog.show();
            // Reports the shown dialog to the VdsAgent SDK after it is displayed.
            VdsAgent.showDialog(dialog);
        } else if (userCheckInfoApiModel.data.msg_type == 0) {
            // For msg_type 0, a failed checkCanChat reports onUserCheckFailed and stops the flow.
            if (!checkHelper.checkCanChat(userCheckInfoApiModel.data)) {
                if (this.statusListener != null)
                    this.statusListener.onUserCheckFailed(userCheckInfoApiModel.data);
                return;
            }
            // Opens the IM screen directly only when send_message is 1 and the target's
            // im_from_type is 1. This jump runs at once even when delayJumpNext is set.
            if (userCheckInfoApiModel.data.currentUserStatus.send_message == 1 && this.userInfo.im_from_type == 1) {
                RouteNavigator.toIm(
                        this.userInfo.uid,
                        this.userInfo,
                        null,
                        this.imCustomInfo,
                        0, userCheckInfo, commodityEntity, "UserDetail", "", "");
                if (this.statusListener != null) {
                    this.statusListener.onJumped();
                }
            } else {
                // Designer and decoration-company accounts load decoration info; every other
                // account checks decoration status with the imExtParam field.
                if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER || HHZAccountKitKt.currentUserType() == UserType.DECORATION_COMPANY) {
                    loadDecoration();
                } else {
                    checkDecorationStatus(this.imExtParam);
                }
            }

        } else if (userCheckInfoApiModel.data.msg_type == 1) {
            // For msg_type 1, checkUserStatus decides instead of checkCanChat.
            if (!checkHelper.checkUserStatus(userCheckInfoApiModel.data)) {
                if (this.statusListener != null) {
                    this.statusListener.onUserCheckFailed(userCheckInfoApiModel.data);
                }
                return;
            }
            // onJumped fires in both cases, so with deferral the listener hears onJumped before
            // any navigation happens.
            if (delayJumpNext) {
                this.pendingJump = () -> jumpToUserDetail();
            } else {
                jumpToUserDetail();
            }
            if (statusListener != null) {
                statusListener.onJumped();
            }
        }
    }

    /**
     * Only an HHZToastException shows its message as a toast, but the listener always gets onError
     * with an empty string.
     */
    private void onUserCheckError(Throwable throwable) throws Exception {
        if (throwable instanceof HHZToastException) {
            ToastUtil.showToastText(context, throwable.getMessage());
        }
        if (statusListener != null) {
            statusListener.onError("");
        }
    }

    private void checkDecorationStatus(int imExtParam) {
        // For a demand request, ext param 2 is sent as 1
        if (this.isDemand == 1 && imExtParam == 2) {
            imExtParam = 1;
        }
        // Reassigning the parameter above changes only this request; the imExtParam field keeps
        // its value.
        this.imModel
                .fetchDecorationStatus(this.userInfo.uid, imExtParam)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(decorationStatus -> onDecorationStatusLoaded(decorationStatus), throwable -> onDecorationStatusError(throwable));
    }

    /**
     * Null data reports onError. Otherwise handleDecorationStatus picks the next step: a form
     * style leads to handleFormStyle, and onReady leads to chat info.
     */
    private void onDecorationStatusLoaded(ApiModel<DecorationInfoStatus> decorationStatusApiModel) throws Exception {
        if (decorationStatusApiModel.data != null) {
            checkHelper.handleDecorationStatus(decorationStatusApiModel.data, new IMCheckHelper.DisposeDecorationStatusListener() {
                @Override
                public void onFormStyleReceived(int formStyle) {
                    if (delayJumpNext) {
                        // The form style is captured so the deferred call later uses the same
                        // value.
                        pendingJump = () -> handleFormStyle(formStyle);
                    } else {
                        handleFormStyle(formStyle);
                    }
                    if (statusListener != null) {
                        statusListener.onJumped();
                    }
                }

                @Override
                public void onReady() {
                    // No onJumped here; loadChatInfo reports onJumped or onError itself.
                    loadChatInfo();
                }
            });
        } else {
            if (statusListener != null)
                statusListener.onError("");
        }
    }

    private void onDecorationStatusError(Throwable throwable) throws Exception {
        if (throwable instanceof HHZToastException)
            ToastUtil.showToastText(context, throwable.getMessage());
        if (statusListener != null) {
            statusListener.onError("");
        }
    }

    /**
     * Sends both the target uid and the current user's uid.
     */
    private void loadDecoration() {
        this.imModel.fetchDecorationInfo(this.userInfo.uid, HHZAccountKitKt.currentUserUid())
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(decorationInfo -> onDecorationLoaded(decorationInfo), throwable -> onDecorationError(throwable));
    }

    /**
     * Null data ends the flow without any listener callback.
     */
    private void onDecorationLoaded(ApiModel<DecorationInfo> decorationInfoApiModel) throws Exception {
        if (decorationInfoApiModel.data != null) {
            decorationInfo = decorationInfoApiModel.data;
            loadChatInfo();
        }
    }

    /**
     * A failed decoration request still continues to chat info, with decorationInfo left as it was
     * (null on the first run).
     */
    private void onDecorationError(Throwable throwable) throws Exception {
        loadChatInfo();
    }

    private void jumpToUserDetail() {
        RouteNavigator.toIm(this.userInfo.uid, this.userInfo, null, this.imCustomInfo, 0, userCheckInfo, commodityEntity, "UserDetail", "", "");
    }

    /**
     * Does nothing unless deferral is on and a jump is stored.
     */
    public void runPendingJump() {
        if (!delayJumpNext || pendingJump == null) {
            return;
        }
        // The jump runs before the field is cleared, so a second call does nothing.
        pendingJump.jump();
        pendingJump = null;
    }

    /**
     * Reached from onReady, from both decoration callbacks, and from handleFormStyle's fallback.
     */
    private void loadChatInfo() {
        this.chatInfoModel.getChatInfo(this.userInfo.uid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatInfo -> onChatInfoLoaded(chatInfo), throwable -> onChatInfoError(throwable));
    }

    /**
     * Picks the partner user and decoration info that jumpToChat will send.
     */
    private void onChatInfoLoaded(ApiModel<ChatInfo> chatInfoApiModel) throws Exception {
        if (chatInfoApiModel.data != null) {
            HZUserInfo userInfo;
            DecorationInfo decorationInfo;
            if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER || HHZAccountKitKt.currentUserType() == UserType.DECORATION_COMPANY) {
                userInfo = this.userInfo;
                decorationInfo = this.decorationInfo;
            } else {
                decorationInfo = checkHelper.getConfirmedDecorationInfo();
                // For other accounts, the designer's user_info replaces the target when it has a
                // non-empty uid. The confirmed decoration info then gets the original target's
                // nick as designer_name.
                if (chatInfoApiModel.data.designerInfo.user_info != null && !TextUtils.isEmpty(chatInfoApiModel.data.designerInfo.user_info.uid)) {
                    userInfo = chatInfoApiModel.data.designerInfo.user_info;
                    if (decorationInfo != null) {
                        decorationInfo.designer_name = this.userInfo.nick;
                    }
                } else {
                    userInfo = this.userInfo;
                }
            }
            // The chosen pair sits in effectively final locals, so the deferred lambda keeps these
            // exact values.
            if (delayJumpNext) {
                pendingJump = () -> jumpToChat(chatInfoApiModel, userInfo, decorationInfo);
            } else {
                jumpToChat(chatInfoApiModel, userInfo, decorationInfo);
            }
            if (statusListener != null) {
                statusListener.onJumped();
            }
        } else {
            if (statusListener != null) {
                statusListener.onError("");
            }
        }
    }

    /**
     * Routes to designerInfo.uid as the chat partner, tagged "PhotoDetail", while jumpToUserDetail
     * routes to the target uid tagged "UserDetail".
     */
    private void jumpToChat(ApiModel<ChatInfo> chatInfoApiModel, HZUserInfo userInfo, DecorationInfo decorationInfo) {
        RouteNavigator.toIm(
                chatInfoApiModel.data.designerInfo.uid,
                userInfo,
                decorationInfo,
                imCustomInfo,
                0, userCheckInfo, commodityEntity, "PhotoDetail", "", "");
    }

    private void onChatInfoError(Throwable throwable) throws Exception {
        if (throwable instanceof HHZToastException)
            ToastUtil.showToastText(context, throwable.getMessage());
        if (statusListener != null) {
            statusListener.onError("");
        }
    }

    /**
     * Forwards the startTalk ext param (-1 when started through start()) and reports onJumped as
     * soon as the bind screen is opened.
     */
    private void onBindPhoneConfirm(int imExtParam, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        RouteNavigator.openBindPhoneAndSend(
                this.userInfo,
                JApplication.getInstance().getResumedActivity(), imExtParam, -1);
        if (this.statusListener != null) this.statusListener.onJumped();
    }

    /**
     * Cancelling closes the dialog and ends the flow with onError.
     */
    private void onBindPhoneCancel(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.cancel();
        if (this.statusListener != null) this.statusListener.onError("");
    }

    /**
     * Form styles 0, 1 and 2 open the same submit-information page for the target uid. Any other
     * value, for example 3, sets userCheckInfo.msg_type to 101 and continues to loadChatInfo, so
     * that value reaches the later toIm call.
     */
    private void handleFormStyle(int formStyle) {
        if (formStyle == 2) {
            RouteNavigator.openFullWebPageSimple(context.getClass().getSimpleName(), AppConstants.getSubmitInformationUrl(userInfo.uid), null, 1);
        } else if (formStyle == 1 || formStyle == 0) {
            RouteNavigator.openFullWebPageSimple(context.getClass().getSimpleName(), AppConstants.getSubmitInformationUrl(userInfo.uid), null, 1);
        } else {
            userCheckInfo.msg_type = 101;
            loadChatInfo();
        }
    }

    /**
     * A single-method type, so lambdas can stand for a deferred navigation.
     */
    public interface JumpAction {
        void jump();
    }
}
