/*
 * Shares app content to WeChat chats and Moments, Weibo, QQ and the system share chooser.
 * showShareBoard takes an integer platform code and first stamps tracking parameters onto that
 * platform's ShareBean url with setShareStat. For WeChat, Weibo and the chooser it then downloads
 * the cover through requestForImg, whose callback passes the bitmap, or null on failure, to the
 * matching send method; it also records a share count. The send methods build SDK request objects,
 * turn bitmaps into PNG thumbnail bytes with bmpToByteArray, and dispatch through each SDK.
 * shareImage is a separate entry point for a bitmap that is already rendered.
 */
package com.lorroro.m.logicwidget.shareWidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.ShareInfoCache;
import com.entity.ShareBean;
import com.lorroro.m.entity.ShareInfoWithAna;
import com.lorroro.m.event.HtmlShareResultEvent;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.AccessTokenKeeper;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ImageTools;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.WebViewUtil;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShareChangeableUtil {

    /**
     * Side length in pixels of the square thumbnails sent with WeChat web and image messages, and
     * the canvas size used by createThumb.
     */
    private static final int THUMB_SIZE = 100;

    /**
     * Platform codes read by showShareBoard and shareImage. showShareBoard also accepts the bare
     * codes 4 (system chooser), 5 and 6 (long picture flow), which have no named constant.
     */
    public static final int WACHAT = 0;
    public static final int WACHAT_MOMENTS = 1;
    public static final int WEIBO = 2;
    public static final int QQ = 3;
    /**
     * Path prefix for long picture files under Constant.FILE_PATH; nothing in this class reads it.
     */
    public static final String LONG_PIC_PATH = Constant.FILE_PATH + "/hhz_long_";

    /**
     * Builds a dialog from dialog_edit_horizontal that holds a horizontal RecyclerView of extra
     * operations. titleList and picList go to HorizontalOtherOperationAdapter as a pair of lists.
     */
    public static void showShareBoardWithOperation(Context context, ArrayList<String> titleList, ArrayList<Integer> picList, View.OnClickListener onOperationClickListener, boolean tooLong) {
        View view = View.inflate(context, R.layout.dialog_edit_horizontal, null);
        Dialog dialog = DialogUtil.getDialog(context, view);
        TextView tv_two = dialog.findViewById(R.id.tv_two);

        RecyclerView rvOtherOperation = dialog.findViewById(R.id.rvOtherOperation);
        LinearLayoutManager oplinearLayoutManager = new LinearLayoutManager(context);
        oplinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOtherOperation.setLayoutManager(oplinearLayoutManager);
        // Wraps the caller's listener so the dialog is cancelled after every operation click. The
        // caller's listener runs first, so it runs while the dialog is still showing.
        View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
            onOperationClickListener.onClick(otherOperationItemView);
            dialog.cancel();
        };
        HorizontalOtherOperationAdapter horizontalOtherOperationAdapter = new HorizontalOtherOperationAdapter(context, titleList, picList, onOtherOperationClickListener);
        rvOtherOperation.setAdapter(horizontalOtherOperationAdapter);
        // tv_two only closes the dialog and runs no operation.
        tv_two.setOnClickListener(view1 -> dialog.cancel());
        dialog.show();
    }

    /**
     * setShareStat must run before requestForImg because the download is asynchronous and the send
     * methods read shareBean.url inside its callback. When WeChat is missing, the early return
     * skips both the url stamping and the analytics count. Codes outside 0 to 6 match no case and
     * do nothing.
     */
    public static void showShareBoard(ShareInfoWithAna shareInfoWithAna, int platform) {
        switch (platform) {
            case ShareChangeableUtil.WACHAT:
                // A toast is shown and nothing else happens when the WeChat client is not
                // available.
                if (!NetRequestUtil.isWeixinAvilible(shareInfoWithAna.context)) {
                    ToastUtil.show(shareInfoWithAna.context, "未安装微信或微信版本过低");
                    return;
                }

                setShareStat(shareInfoWithAna.shareInfo.wechat, shareInfoWithAna.topicId, "wx");
                requestForImg(shareInfoWithAna.shareInfo.wechat.cover_img, "wx", shareInfoWithAna);

                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "wx", shareInfoWithAna.fromAnalysisInfo);
                break;
            case ShareChangeableUtil.WACHAT_MOMENTS:
                if (!NetRequestUtil.isWeixinAvilible(shareInfoWithAna.context)) {
                    ToastUtil.show(shareInfoWithAna.context, "未安装微信或微信版本过低");
                    return;
                }

                setShareStat(shareInfoWithAna.shareInfo.wechat_moments, shareInfoWithAna.topicId, "wxcircle");
                requestForImg(shareInfoWithAna.shareInfo.wechat_moments.cover_img, "wxcircle", shareInfoWithAna);

                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "wxcircle", shareInfoWithAna.fromAnalysisInfo);
                break;
            case ShareChangeableUtil.WEIBO:
                setShareStat(shareInfoWithAna.shareInfo.weibo, shareInfoWithAna.topicId, "weibo");
                requestForImg(shareInfoWithAna.shareInfo.weibo.cover_img, "weibo", shareInfoWithAna);

                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "weibo", shareInfoWithAna.fromAnalysisInfo);
                break;
            case ShareChangeableUtil.QQ:
                // QQ needs no download here because showShareQZone passes cover_img to the SDK as
                // a url. The value false puts cflag 0 into the bundle.
                setShareStat(shareInfoWithAna.shareInfo.qq, shareInfoWithAna.topicId, "qzone");
                showShareQZone(shareInfoWithAna, false);
                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "qzone", shareInfoWithAna.fromAnalysisInfo);
                break;
            // Code 4 reuses the wechat ShareBean. The "more" tag makes requestForImg save the
            // cover to a file and open the system chooser.
            case 4:
                setShareStat(shareInfoWithAna.shareInfo.wechat, shareInfoWithAna.topicId, "more");
                requestForImg(shareInfoWithAna.shareInfo.wechat.cover_img, "more", shareInfoWithAna);

                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "more", shareInfoWithAna.fromAnalysisInfo);
                break;
            // Codes 5 and 6 skip setShareStat and hand the whole ShareInfoWithAna to
            // CutLongActivity. In this method they differ only in the analytics tag.
            case 5:
                if (!NetRequestUtil.isWeixinAvilible(shareInfoWithAna.context)) {
                    ToastUtil.show(shareInfoWithAna.context, "未安装微信或微信版本过低");
                    return;
                }
                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "wx_pic", shareInfoWithAna.fromAnalysisInfo);
                CutLongActivity.LaunchCutLongActivity(shareInfoWithAna.context, shareInfoWithAna);
                break;
            case 6:
                if (!NetRequestUtil.isWeixinAvilible(shareInfoWithAna.context)) {
                    ToastUtil.show(shareInfoWithAna.context, "未安装微信或微信版本过低");
                    return;
                }
                AnalysisUtil.addShareCount(shareInfoWithAna.type, shareInfoWithAna.value, "wxcircle_pic", shareInfoWithAna.fromAnalysisInfo);
                CutLongActivity.LaunchCutLongActivity(shareInfoWithAna.context, shareInfoWithAna);
                break;
        }
    }

    /**
     * Mutates shareBean.url in place and does nothing when it is empty. Example for a visitor with
     * topicId "7": "/a" becomes "/a?", then "/a?activity_id=7&", then
     * "/a?activity_id=7&hz_dev=android&hz_share_vid=<token>&hz_share_plfm=wx".
     */
    public static void setShareStat(ShareBean shareBean, String topicId, String platform) {
        if (!TextUtils.isEmpty(shareBean.url)) {
            // A "?" is added before any parameter is appended, so the later "&"-joined pairs form
            // a valid query. An existing query is kept and extended after an "&".
            if (!shareBean.url.contains("?")) {
                shareBean.url = shareBean.url + "?";
            } else if (!shareBean.url.endsWith("?") && !shareBean.url.endsWith("&")) {
                shareBean.url = shareBean.url + "&";
            }
            if (!TextUtils.isEmpty(topicId)) {
                if (!shareBean.url.contains("activity_id")) {
                    shareBean.url = shareBean.url + "activity_id=" + topicId + "&";
                }
            }
            // A uid or vid already in the url means the bean was stamped by an earlier call, so
            // only the text after the last "=" is replaced. With an empty topicId,
            // "…&hz_share_plfm=wx" first gains "&" above, and the substring then gives
            // "…&hz_share_plfm=weibo".
            if (!shareBean.url.contains("hz_share_uid") && !shareBean.url.contains("hz_share_vid")) {
                // Logged-in users are tagged with their encrypt_uid. Visitors are tagged with the
                // visitor token from the current user cache.
                shareBean.url = shareBean.url +
                        "hz_dev=android" + "&" + (JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? "hz_share_uid=" + JApplication.getInstance().getCurrentUserCache().getCurrentUser().encrypt_uid : "hz_share_vid=" + JApplication.getInstance().getCurrentUserCache().getVisitorToken())
                        + "&hz_share_plfm=" + platform;
            } else {
                int end = shareBean.url.lastIndexOf("=");
                String url = shareBean.url.substring(0, end + 1);
                shareBean.url = url + platform;
            }
        }
    }


    /**
     * Opens the system chooser. path is only tested for emptiness: a non-empty value switches to
     * image mode and attaches sharemore.png under Constant.FILE_PATH, the file that requestForImg
     * writes just before calling here. Subject and text always come from the wechat ShareBean,
     * with desc and url joined without a separator.
     */
    public static void shareMsg(ShareInfoWithAna shareInfoWithAna, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(path)) {// 纯文本
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            File picFile = new File(Constant.FILE_PATH, "sharemore.png");
            Uri contentUri = FileProvider.getUriForFile(shareInfoWithAna.context, "com.lorroro.m.fileprovider", picFile);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Copies the same desc-plus-url text into "sms_body", the extra that SMS apps read
            // instead of EXTRA_TEXT.
            intent.putExtra("sms_body", shareInfoWithAna.shareInfo.wechat.desc + shareInfoWithAna.shareInfo.wechat.url);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfoWithAna.shareInfo.wechat.title);
        intent.putExtra(Intent.EXTRA_TEXT, shareInfoWithAna.shareInfo.wechat.desc + shareInfoWithAna.shareInfo.wechat.url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareInfoWithAna.context.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5230"));
    }

    /**
     * Fills the bundle that the Tencent SDK's shareToQQ reads from the qq ShareBean; cflag is 1
     * when shareZone is true and 0 otherwise. The context is cast to Activity, so a non-Activity
     * context throws ClassCastException. When JApplication.mTencent is null the share is skipped
     * without any message.
     */
    public static void showShareQZone(ShareInfoWithAna shareInfoWithAna, boolean shareZone) {
        final Bundle params = new Bundle();
        params.putString("title", shareInfoWithAna.shareInfo.qq.title);
        params.putString("targetUrl", shareInfoWithAna.shareInfo.qq.url);
        params.putString("summary", shareInfoWithAna.shareInfo.qq.desc);
        params.putString("imageUrl", shareInfoWithAna.shareInfo.qq.cover_img);
        params.putString("appName", "示例应用");
        params.putInt("req_type", 1);
        if (shareZone) {
            params.putInt("cflag", 1);
        } else {
            params.putInt("cflag", 0);
        }
        ((Activity) shareInfoWithAna.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JApplication.mTencent != null) {
                    JApplication.mTencent.shareToQQ((Activity) shareInfoWithAna.context, params, qqShareListener);
                }
            }
        });
    }

    /**
     * A single static listener shared by every QQ share in this class. Cancel and error both
     * broadcast a "toast" intent and post a failed HtmlShareResultEvent. Completion calls
     * RouterBase.toSinaAndQQShareReturn and posts a successful one. Each event carries whatever
     * ShareInfoCache holds when the callback fires.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onCancel: ");
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
            EventBus.getDefault().post(new HtmlShareResultEvent(ShareInfoCache.getInstance().getValue(), false));
        }

        @Override
        public void onComplete(Object response) {
            RouterBase.toSinaAndQQShareReturn();
            EventBus.getDefault().post(new HtmlShareResultEvent(ShareInfoCache.getInstance().getValue(), true));
        }

        @Override
        public void onError(UiError e) {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onError: " + e.errorMessage);
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
            EventBus.getDefault().post(new HtmlShareResultEvent(ShareInfoCache.getInstance().getValue(), false));
        }
    };

    /**
     * Sends the weibo title as text and attaches the url as the image's actionUrl. A null bitmap
     * is replaced by the share_default resource, used as both thumbnail and image. registerApp is
     * called before sendRequest on every call. The saved access token is reused, with "" when none
     * is stored, and onComplete stores the new token for the next share. The context must be an
     * Activity.
     */
    public static void showShareSina(ShareInfoWithAna shareInfoWithAna, Bitmap thumbBitmap) {
        IWeiboShareAPI mWeiboShareAPI = ShareInfoCache.getInstance().getWeiboShareAPI(shareInfoWithAna.context);
        mWeiboShareAPI.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = shareInfoWithAna.shareInfo.weibo.title;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        imageObject.actionUrl = shareInfoWithAna.shareInfo.weibo.url;
        imageObject.identify = Utility.generateGUID();
        if (thumbBitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(shareInfoWithAna.context.getResources(), R.mipmap.share_default);
            imageObject.setThumbImage(thumb);
            imageObject.setImageObject(thumb);
        } else {
            imageObject.setThumbImage(thumbBitmap);
            imageObject.setImageObject(thumbBitmap);
        }

        weiboMessage.imageObject = imageObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(shareInfoWithAna.context, "YOUR_WEIBO_APP_KEY", "http://www.app.example/callback/callback.php", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(shareInfoWithAna.context);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest((Activity) shareInfoWithAna.context, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(shareInfoWithAna.context, newToken);
            }

            @Override
            public void onCancel() {
                ToastUtil.show(shareInfoWithAna.context, "onCancel");
            }
        });
    }

    /**
     * Sends a mini program card to a WeChat chat, with webpageUrl as its url.
     * shareBean.mini_program is dereferenced, so it must not be null. A thumbnail wider or taller
     * than 230 is forced to 230x230 without keeping its aspect ratio: 800x400 becomes 230x230,
     * while 200x150 is sent as it is.
     */
    public static void shareMiniAppToWx(Context context, ShareBean shareBean, Bitmap thumbBitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareBean.url;
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = shareBean.mini_program.userName;
        miniProgramObj.path = shareBean.mini_program.path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareBean.title;
        msg.description = shareBean.desc;

        if (thumbBitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_default);
            // Passing true recycles the decoded default bitmap once its PNG bytes exist.
            msg.thumbData = bmpToByteArray(thumb, true);
        } else {
            int needSize = 230;
            int width = thumbBitmap.getWidth();
            int height = thumbBitmap.getHeight();
            // 超过 needSize 时缩放
            if (width > needSize || height > needSize) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, needSize, needSize, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
            } else {
                // This recycles the caller's bitmap too. requestForImg passes a copy, so the
                // loader's own bitmap stays usable.
                msg.thumbData = bmpToByteArray(thumbBitmap, true);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Sends a link card. desc is set only when it is non-empty. Any given thumbnail is squashed to
     * 100x100, and only that scaled copy is passed with recycle set to true.
     */
    public static void shareWebToWx(Context context, ShareBean shareBean, boolean shareWeCircle, Bitmap thumbBitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.title;
        if (!TextUtils.isEmpty(shareBean.desc))
            msg.description = shareBean.desc;

        if (thumbBitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_default);
            msg.thumbData = bmpToByteArray(thumb, true);
        } else {

            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Timeline posts to Moments; Session sends to a single chat.
        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * Uses the mini program card only for chats and only when wechat.mini_program is set. Moments
     * always gets a web card built from the wechat_moments bean.
     */
    public static void showShareWeChat(ShareInfoWithAna shareInfoWithAna, boolean shareWeCircle, Bitmap thumbBitmap) {
        if (!shareWeCircle && shareInfoWithAna.shareInfo.wechat.mini_program != null) {
            shareMiniAppToWx(shareInfoWithAna.context, shareInfoWithAna.shareInfo.wechat, thumbBitmap);
        } else {
            shareWebToWx(shareInfoWithAna.context, shareWeCircle ? shareInfoWithAna.shareInfo.wechat_moments : shareInfoWithAna.shareInfo.wechat, shareWeCircle, thumbBitmap);
        }
    }

    /**
     * Embeds the whole bitmap in the message and sends a 100x100 squashed copy as thumbnail. Only
     * that copy is recycled, so the caller still owns shareBitmap.
     */
    public static void showShareWeChat(final Context context, boolean shareWeCircle, Bitmap shareBitmap) {
        if (!NetRequestUtil.isWeixinAvilible(context)) {
            ToastUtil.show(context, "未安装微信或微信版本过低");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXImageObject imgObject = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * The image is referenced by file path, and shareBitmap only supplies the thumbnail.
     * shareBitmap is recycled before the request is sent, so the caller must not draw it
     * afterwards. The result of sendReq is only logged.
     */
    public static void showShareWeChat(Context context, boolean shareWeCircle, Bitmap shareBitmap, String path) {
        if (!NetRequestUtil.isWeixinAvilible(context)) {
            ToastUtil.show(context, "未安装微信或微信版本过低");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXImageObject imgObject = new WXImageObject();
        imgObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;

        Bitmap thumbBmp = createThumb(shareBitmap);
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        // This is safe at this point because createThumb has already drawn the pixels into its own
        // bitmap.
        shareBitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        boolean canShared = api.sendReq(req);
        Log.d("MMM", "showShareWeChat: " + canShared);
    }

    /**
     * Crops the top-left square of side min(width, height) and draws it into a 100x100 bitmap, so
     * proportions are kept. For example, a 1080x4000 long picture gives its top 1080x1080 block,
     * scaled down to 100x100.
     */
    private static Bitmap createThumb(Bitmap shareBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int srcLen = Math.min(shareBitmap.getWidth(), shareBitmap.getHeight());
        Rect src = new Rect(0, 0, srcLen, srcLen);
        Rect dest = new Rect(0, 0, THUMB_SIZE, THUMB_SIZE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(shareBitmap, src, dest, paint);
        return bitmap;
    }

    /**
     * Prefixes the current time in milliseconds with the type, for example "img" plus the millis.
     * A null type gives the millis alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Compresses to PNG, where the quality of 100 has no effect because PNG is lossless. The
     * bitmap may be recycled right after compress because the stream already holds the bytes. A
     * failed close is only printed, and the array is still returned.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 异步请求图片
     *
     * @param url
     */
    public static void requestForImg(String url, final String platform, final ShareInfoWithAna shareInfoWithAna) {

        // On success, the downloaded bitmap is first copied into a mutable ARGB_8888 bitmap, so
        // the send methods can recycle it without touching the loader's bitmap. Tags other than
        // "wx", "wxcircle", "weibo" and "more" do nothing in either callback.
        HhzImageLoader.downloadImage(shareInfoWithAna.context, url, new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (platform.equals("wx")) {
                    showShareWeChat(shareInfoWithAna, false, mutableBitmap);
                } else if (platform.equals("wxcircle")) {
                    showShareWeChat(shareInfoWithAna, true, mutableBitmap);
                } else if (platform.equals("weibo")) {
                    showShareSina(shareInfoWithAna, mutableBitmap);
                } else if (platform.equals("more")) {
                    // The file must be written before shareMsg runs, because shareMsg attaches
                    // sharemore.png from this folder. The original bitmap is saved, not the copy.
                    ImageTools.savePhotoToSDCard(bitmap, Constant.FILE_PATH, "sharemore.png");
                    shareMsg(shareInfoWithAna, Constant.FILE_PATH + "/sharemore.png");
                }
            }

            @Override
            public void onFailed() {
                // On a failed download, null is passed, so each send method uses the share_default
                // resource instead. The chooser falls back to plain text.
                if (platform.equals("wx")) {
                    showShareWeChat(shareInfoWithAna, false, null);
                } else if (platform.equals("wxcircle")) {
                    showShareWeChat(shareInfoWithAna, true, null);
                } else if (platform.equals("weibo")) {
                    showShareSina(shareInfoWithAna, null);
                } else if (platform.equals("more")) {
                    shareMsg(shareInfoWithAna, "");
                }
            }
        });
    }


    /**
     * Prepares a WebView for capturing a page. The client is set before loadUrl so it receives the
     * load events for this url.
     */
    public static void loadLongPic(WebView wbCapture, String url, WebViewClient webViewClient) {
        wbCapture.requestFocusFromTouch();
        WebViewUtil.initWebviewSetting(wbCapture.getContext(), wbCapture);
        wbCapture.setWebViewClient(webViewClient);
        wbCapture.loadUrl(url);
    }

    /**
     * Shows a preview of the share and reports the user's choice through the listener. AlertDialog
     * buttons close the dialog by default, so the positive branch needs no dismiss of its own. The
     * cover is loaded as an 80dp square, for example 240 px at density 3.
     */
    public static void showSHareDialog(Context context, ShareBean shareInfo, OnConfirmShareListener onConfirmShareListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_share, null);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setView(dialogView)
                .setPositiveButton("发送", (dialog, which) -> {
                    onConfirmShareListener.onConfirm();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    onConfirmShareListener.onCancle();
                    dialog.dismiss();
                })
                .create();
        HhzImageView ivPic = dialogView.findViewById(R.id.ivPic);
        ImageView ivVideoIcon = dialogView.findViewById(R.id.ivVideoIcon);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);

        int resize = DensityUtil.dip2px(context, 80);
        HhzImageLoader.loadImageUrlTo(ivPic, shareInfo.cover_img, resize, resize);
        // show_type 2 shows the video badge over the cover; any other value hides it.
        if (shareInfo.show_type == 2) {
            ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            ivVideoIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(shareInfo.title);
        tvDesc.setText(shareInfo.desc);
        alertDialog.show();

    }

    /**
     * Shares a ready bitmap to the given code; other codes are ignored. The WeChat codes go
     * through the bitmap overload of showShareWeChat, which checks for the client first. The Weibo
     * and QQ cases cast the context to Activity.
     */
    public static void shareImage(Context context, int targetAddress, Bitmap shareBitmap) {
        switch (targetAddress) {
            case WACHAT:
                showShareWeChat(context, false, shareBitmap);
                break;
            case WACHAT_MOMENTS:
                showShareWeChat(context, true, shareBitmap);
                break;
            case WEIBO:
                // The Weibo post carries only the image, with no text or url, and the same bitmap
                // serves as both thumbnail and image.
                IWeiboShareAPI mWeiboShareAPI = ShareInfoCache.getInstance().getWeiboShareAPI(context);
                mWeiboShareAPI.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                ImageObject imageObject = new ImageObject();
                imageObject.identify = Utility.generateGUID();
                imageObject.setThumbImage(shareBitmap);
                imageObject.setImageObject(shareBitmap);
                weiboMessage.imageObject = imageObject;
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.app.example/callback/callback.php", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
                Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context);
                String token = "";
                if (accessToken != null) {
                    token = accessToken.getToken();
                }
                mWeiboShareAPI.sendRequest((Activity) context, request, authInfo, token, new WeiboAuthListener() {

                    @Override
                    public void onWeiboException(WeiboException arg0) {
                    }

                    @Override
                    public void onComplete(Bundle bundle) {
                        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                        AccessTokenKeeper.writeAccessToken(context, newToken);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(context, "onCancel");
                    }
                });
                break;
            case QQ:
                final Bundle params = new Bundle();
                // QQ gets the bitmap as a local JPEG file path, with req_type 5 in the bundle
                // instead of the 1 used by showShareQZone.
                String path = BitmapUtils.saveBitmapFromSDCard(shareBitmap, "hhzsharescreedshot.jpg");
                params.putString("imageLocalUrl", path);
                params.putString("appName", "示例应用");
                params.putInt("req_type", 5);

                // mTencent is checked again inside the runnable because it is a static field read
                // later on the UI thread.
                if (JApplication.mTencent != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (JApplication.mTencent != null) {
                                JApplication.mTencent.shareToQQ((Activity) context, params, qqShareListener);
                            }
                        }
                    });
                }
                break;
        }
    }

}
