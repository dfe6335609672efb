/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI, which calls back onReq or onResp. A show-message request opens the message extra as an
 * in-app link, going through the splash route when the app is in the background, then the activity
 * finishes. A successful login response passes the auth code on, while a successful share to
 * certain platforms shows a small progress dialog and asks the view model for a share reward. In
 * that case the activity finishes only when the dialog is dismissed; otherwise onResp finishes it
 * at once.
 */
package com.lorroro.m.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.app.cache.ShareCache;
import com.lorroro.m.event.CodeMessage;
import com.lorroro.m.event.KeySuccessEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.GetShareIntergalViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends RxAppCompatActivity implements IWXAPIEventHandler {

    /**
     * Extra key under which the login broadcast carries the auth code.
     */
    public static final String PARAMS_CODE = "code";
    private Context mContext = this;
    private IWXAPI api;
    /**
     * Set once a reward request starts and never reset; while true, onResp leaves finishing to the
     * dialog's dismiss listener.
     */
    private boolean sendShareGetIntergal;
    private GetShareIntergalViewModel getShareIntergalViewModel;
    /**
     * Progress dialog created in onResp; the view model observers dismiss it, which finishes the
     * activity.
     */
    private AlertDialog alert;

    /**
     * Must run after alert is created, since both observers dismiss it: a reward result or an
     * error closes the dialog, and an error thrown while handling the result is reposted to the
     * error stream so it closes the dialog too.
     */
    private void bindViewModel() {
        getShareIntergalViewModel = new ViewModelProvider(this).get(GetShareIntergalViewModel.class);

        HhzBizExtKt.observeSafely(getShareIntergalViewModel.intergal, this, data -> {
            alert.dismiss();
            return null;
        }).onError(e -> {
            getShareIntergalViewModel.postErrorTo(e, getShareIntergalViewModel.error);
            return null;
        });

        HhzBizExtKt.observeSafely(getShareIntergalViewModel.error, this, data -> {
            alert.dismiss();
            return null;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is registered before handleIntent so the SDK can parse the callback intent
        // and dispatch to onReq or onResp.
        api = WXAPIFactory.createWXAPI(mContext, AppConstants.wxAppId, true);
        api.registerApp(AppConstants.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api.unregisterApp();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only show-message requests are acted on; other request types are ignored and the
        // activity stays open.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                WXMediaMessage msg = ((ShowMessageFromWX.Req) baseReq).message;
                // In the background case the extra goes to the splash route with this class's
                // simple name; otherwise the link opens directly, tagged with WxMiniApp as its
                // source.
                if (LinkRouter.isAppInBackground(this)) {
                    RouteNavigator.openSplash(getClass().getSimpleName(), msg.messageExt);
                } else {
                    FromAnalysisInfo fromIntervalInfo = new FromAnalysisInfo();
                    fromIntervalInfo.act_from = "WxMiniApp";
                    LinkRouter.openLink(this, msg.messageExt, getClass().getSimpleName(), fromIntervalInfo, new HZUserInfo());
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than ERR_OK and ERR_USER_CANCEL do nothing here and fall through to
        // the finish check below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) resp).code;
                    // The code goes out two ways: a broadcast limited to this package by
                    // setPackage, and an EventBus CodeMessage.
                    Intent intent = new Intent("com.zhuqu.m.app.login");
                    intent.putExtra(PARAMS_CODE, code);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    EventBus.getDefault().post(new CodeMessage(code));
                } else if (resp instanceof SendMessageToWX.Resp) {
                    // The reward flow runs only for cached platform wx, wxcircle or wxcircle_pic,
                    // or cached share type app; any other successful share finishes immediately.
                    if (TextUtils.equals(ShareCache.getInstance().getSharePlatform(), "wxcircle")
                            || TextUtils.equals(ShareCache.getInstance().getSharePlatform(), "wxcircle_pic")
                            || TextUtils.equals(ShareCache.getInstance().getShareType(), "app")
                            || TextUtils.equals(ShareCache.getInstance().getSharePlatform(), "wx")) {

                        // Set before the finish check at the end so the activity stays open while
                        // the reward request runs.
                        sendShareGetIntergal = true;
                        alert = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                                .setView(LayoutInflater.from(this).inflate(R.layout.dialog_progress, null))
                                .setOnDismissListener(dialog -> finish()).create();
                        alert.show();
                        VdsAgent.showDialog(alert);
                        // Resized after show() to a fixed 100 by 100 dp square.
                        WindowManager.LayoutParams attr = alert.getWindow().getAttributes();
                        attr.width = DisplayUtils.dipToPx(this, 100f);
                        attr.height = DisplayUtils.dipToPx(this, 100f);
                        alert.getWindow().setAttributes(attr);
                        bindViewModel();
                        // The argument is 2 when the share type is app and 1 otherwise; a wxcircle
                        // share whose type is not app sends 1.
                        getShareIntergalViewModel.getShareIntergal(TextUtils.equals(ShareCache.getInstance().getShareType(), "app") ? 2 : 1);
                        // Reports the share as successful along with the cached share text.
                        EventBus.getDefault().post(new KeySuccessEvent(ShareCache.getInstance().getShareText(), true));
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancelled share or login posts the same event flagged false.
                EventBus.getDefault().post(new KeySuccessEvent(ShareCache.getInstance().getShareText(), false));
                break;
            default:
                break;
        }

        if (!sendShareGetIntergal) {
            finish();
        }
    }


}
