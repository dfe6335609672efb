/*
 * Builds the app's share sheet and sends share requests to WeChat (chat and Moments), Weibo, QQ,
 * the system chooser and the long-picture page. A board dialog lists platform cells whose tags are
 * icon resource ids, and one click listener dispatches on that tag. For link shares, setShareStat
 * first rewrites the chosen ShareBean url in place with tracking parameters. Then requestForImg
 * fetches the cover image with Volley and writes a 100×100 thumbnail to the single file
 * SDCARD_ROOT, which showShareWeChat and showShareSina read back, falling back to app_logo. The QQ
 * and Weibo paths cast shareInfo.context to Activity, so callers must pass an Activity there.
 */
package com.lorroro.m.utils;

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
import android.os.Environment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.lorroro.m.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.ShareInfoWithAna;
import com.lorroro.m.logicwidget.shareWidget.HorizontalOtherOperationAdapter;
import com.lorroro.m.logicwidget.shareWidget.HorizontalShareAdapter;
import com.lorroro.m.logicwidget.shareWidget.ItemInfo;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.app.JApplication;
import com.entity.ShareBean;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.lorroro.m.entity.ShareList;
import com.lorroro.m.logicwidget.shareWidget.CutLongActivity;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareChangeableUtil {

    /**
     * Edge length in pixels of every square thumbnail built here, whether from the downloaded
     * cover, from SDCARD_ROOT or from createThumb.
     */
    private static final int THUMB_SIZE = 100;

    /**
     * One shared file on external storage. requestForImg overwrites it with each download, and
     * shareMsg, showShareSina and the webpage showShareWeChat read it, so a share uses whatever
     * thumbnail was written last.
     */
    private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/hhz.png";
    /**
     * Public path prefix under the external storage root for long-picture files.
     */
    public static final String LONG_PIC_PATH =   Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/haohaozhu/hhz_long_";



    /**
     * Shows the platform-only board. The long-picture cells appear only when shareInfo.cut_pic has
     * a non-empty url, and tooLong limits them to the Moments cell. Each click tags the url,
     * starts the share, records an analytics count and closes the dialog.
     */
    public static void showShareBoard(final ShareInfoChangeable shareInfo, boolean tooLong) {
        View v = View.inflate(shareInfo.context, R.layout.dialog_share_horizontal, null);
        final Dialog dialog = DialogUtil.getDialog(shareInfo.context, v);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        RecyclerView rvSharePlatform = (RecyclerView) dialog.findViewById(R.id.rvSharePlatform);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(shareInfo.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSharePlatform.setLayoutManager(linearLayoutManager);
        View.OnClickListener onPlatformClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the icon resource id that platformItems stored in each ItemInfo, so a
                // cell's icon and its case label must stay the same resource.
                switch ((int)view.getTag(R.id.tag_item)) {
                    case R.mipmap.icon_share_weibo:
                        setShareStat(shareInfo.weibo, "weibo");
                        requestForImg(shareInfo.weibo.cover_img,"weibo", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_qq:
                        setShareStat(shareInfo.qq, "qzone");
                        showShareQZone(shareInfo, false);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "qzone", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_wechat:
                        // The early return also skips dialog.cancel() below, so the board stays
                        // open after the "install WeChat" toast.
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "请安装微信");
                            return;
                        }
                        setShareStat(shareInfo.wechat, "wx");
                        requestForImg(shareInfo.wechat.cover_img,"wx", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_friends:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "请安装微信");
                            return;
                        }
                        setShareStat(shareInfo.wechat_moments, "wxcircle");
                        requestForImg(shareInfo.wechat_moments.cover_img,"wxcircle", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", new FromAnalysisInfo());
                        break;
                    // The system chooser reuses the wechat bean, so its url is tagged with
                    // platform "more" and shareMsg reads title, desc and url from that same bean.
                    case R.mipmap.icon_share_more:
                        setShareStat(shareInfo.wechat, "more");
                        shareMsg(shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "more", new FromAnalysisInfo());
                        break;
                    // The long-picture cases do not tag any url. They pass only cut_pic.url to the
                    // long-picture page, which is shown only when that url is non-empty.
                    case R.mipmap.icon_share_friendssnap:
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", new FromAnalysisInfo());
                        launchCutLong(shareInfo.context, shareInfo.cut_pic.url, true);
                        break;
                    case R.mipmap.icon_share_wechatsnap:
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", new FromAnalysisInfo());
                        launchCutLong(shareInfo.context, shareInfo.cut_pic.url, false);
                        break;
                    default:
                        break;
                }
                // Reached for every handled tag and for unknown tags too; only the
                // WeChat-not-installed returns bypass it.
                dialog.cancel();
            }
        };
        // 0 means no long-picture cells, 1 means only the Moments long picture, and 2 means both.
        // For example, cut_pic.url set and tooLong false gives 2, so platformItems adds "微信长图" and
        // "朋友圈长图" ahead of the five fixed cells.
        int longCutNum = 0;
        if (shareInfo.cut_pic != null && !TextUtils.isEmpty(shareInfo.cut_pic.url)) {
            if(tooLong) {
                longCutNum = 1;
            }else {
                longCutNum = 2;
            }
        }
        HorizontalShareAdapter horizontalShareAdapter = new HorizontalShareAdapter(shareInfo.context, platformItems(longCutNum), onPlatformClickListener);
        rvSharePlatform.setAdapter(horizontalShareAdapter);

        // tv_two only dismisses the dialog; it starts no share.
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }



    /**
     * Same board as showShareBoard plus a second horizontal row built from titleList and picList.
     * The two lists are handed to HorizontalOtherOperationAdapter as given, and a click in that
     * row goes to the caller's listener.
     */
    public static void showShareBoardWithOperation(final ShareInfoChangeable shareInfo, ArrayList<String> titleList, ArrayList<Integer> picList, final View.OnClickListener onOperationClickListener, boolean tooLong) {
        View v = View.inflate(shareInfo.context, R.layout.dialog_share_horizontal, null);
        final Dialog dialog = DialogUtil.getDialog(shareInfo.context, v);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        RecyclerView rvSharePlatform = (RecyclerView) dialog.findViewById(R.id.rvSharePlatform);
        RecyclerView rvOtherOperation = (RecyclerView) dialog.findViewById(R.id.rvOtherOperation);
        View splitLine = dialog.findViewById(R.id.viewSplitLine);
        // Both the operation row and its split line are made visible only here; the plain board
        // leaves their layout defaults.
        rvOtherOperation.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.VISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(shareInfo.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager oplinearLayoutManager = new LinearLayoutManager(shareInfo.context);
        oplinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rvSharePlatform.setLayoutManager(linearLayoutManager);
        rvOtherOperation.setLayoutManager(oplinearLayoutManager);

        View.OnClickListener onPlatformClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch ((int)view.getTag(R.id.tag_item)) {
                    case R.mipmap.icon_share_weibo:
                        setShareStat(shareInfo.weibo, "weibo");
                        requestForImg(shareInfo.weibo.cover_img,"weibo", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_qq:
                        setShareStat(shareInfo.qq, "qzone");
                        showShareQZone(shareInfo, false);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "qzone", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_wechat:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "请安装微信");
                            return;
                        }
                        setShareStat(shareInfo.wechat, "wx");
                        requestForImg(shareInfo.wechat.cover_img,"wx", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_friends:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "请安装微信");
                            return;
                        }
                        setShareStat(shareInfo.wechat_moments, "wxcircle");
                        requestForImg(shareInfo.wechat_moments.cover_img,"wxcircle", shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_more:
                        setShareStat(shareInfo.wechat, "more");
                        shareMsg(shareInfo);
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "more", new FromAnalysisInfo());
                        break;
                    case R.mipmap.icon_share_friendssnap:
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", new FromAnalysisInfo());
                        launchCutLong(shareInfo.context, shareInfo.cut_pic.url, true);
                        break;
                    case R.mipmap.icon_share_wechatsnap:
                        AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", new FromAnalysisInfo());
                        launchCutLong(shareInfo.context, shareInfo.cut_pic.url, false);
                        break;
                    default:
                        break;
                }
                dialog.cancel();
            }
        };

        // Calls the caller's listener first with the clicked view, so the caller can read its tag,
        // and then closes the board.
        View.OnClickListener onOtherOperationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperationClickListener.onClick(v);
                dialog.cancel();
            }
        };

        int longCutNum = 0;
        if (shareInfo.cut_pic != null && !TextUtils.isEmpty(shareInfo.cut_pic.url)) {
            if(tooLong) {
                longCutNum = 1;
            }else {
                longCutNum = 2;
            }
        }
        HorizontalShareAdapter horizontalShareAdapter = new HorizontalShareAdapter(shareInfo.context, platformItems(longCutNum), onPlatformClickListener);
        HorizontalOtherOperationAdapter horizontalOtherOperationAdapter = new HorizontalOtherOperationAdapter(shareInfo.context, titleList, picList, onOtherOperationClickListener);

        rvSharePlatform.setAdapter(horizontalShareAdapter);
        rvOtherOperation.setAdapter(horizontalOtherOperationAdapter);

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Shares straight to one platform with no dialog. The codes are 0 WeChat chat, 1 Moments, 2
     * Weibo, 3 QQ, 4 system chooser, 5 WeChat long picture and 6 Moments long picture; any other
     * value does nothing.
     */
    public static void showShareBoard(final ShareInfoChangeable shareInfo, int platform) {
        switch(platform) {
            case 0:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "请安装微信");
                    return;
                }
                setShareStat(shareInfo.wechat, "wx");
                requestForImg(shareInfo.wechat.cover_img,"wx", shareInfo);
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", new FromAnalysisInfo());
                break;
            // Unlike the board, the long-picture codes 5 and 6 check that WeChat is installed.
            // They also read shareInfo.cut_pic.url without a null check, so cut_pic must be set
            // for them.
            case 5:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "请安装微信");
                    return;
                }
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", new FromAnalysisInfo());
                launchCutLong(shareInfo.context, shareInfo.cut_pic.url, false);
                break;
            case 1:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "请安装微信");
                    return;
                }
                setShareStat(shareInfo.wechat_moments, "wxcircle");
                requestForImg(shareInfo.wechat_moments.cover_img,"wxcircle", shareInfo);
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", new FromAnalysisInfo());
                break;
            case 6:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "请安装微信");
                    return;
                }
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", new FromAnalysisInfo());
                launchCutLong(shareInfo.context, shareInfo.cut_pic.url, true);
                break;
            case 2:
                setShareStat(shareInfo.weibo, "weibo");
                requestForImg(shareInfo.weibo.cover_img,"weibo", shareInfo);
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", new FromAnalysisInfo());
                break;
            // The url is tagged "qzone" but the analytics count is recorded as "qq", whereas the
            // board records "qzone" for the same cell.
            case 3:
                setShareStat(shareInfo.qq, "qzone");
                showShareQZone(shareInfo, false);
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "qq", new FromAnalysisInfo());
                break;
            case 4:
                setShareStat(shareInfo.wechat, "more");
                shareMsg(shareInfo);
                AnalysisUtil.addShareCount(shareInfo.type, shareInfo.value, "more", new FromAnalysisInfo());
                break;
            default:
                break;
        }

    }
    /**
     * 设置分享带统计
     */
    public static void setShareStat(ShareBean shareBean, String platform) {

        if (!TextUtils.isEmpty(shareBean.url)) {
            if (!shareBean.url.contains("?")) {
                shareBean.url = shareBean.url + "?";
            } else if (!shareBean.url.endsWith("?") && !shareBean.url.endsWith("&")) {
                shareBean.url = shareBean.url + "&";
            }
            // activity_id is added only once; a url that already contains "activity_id" keeps its
            // existing value.
            if (!TextUtils.isEmpty(shareBean.activity_id) && !shareBean.url.contains("activity_id")) {
                shareBean.url = shareBean.url + "activity_id=" + shareBean.activity_id + "&";
            }

            // A second call on an already tagged url takes the else branch. For example, with
            // "weibo", the url "...hz_share_plfm=wx" first gets "&" added because it contains "?",
            // then it is cut after its last "=" and becomes "...hz_share_plfm=weibo", so only the
            // platform value is swapped.
            if (!shareBean.url.contains("hz_share_uid")) {
                shareBean.url += "hz_dev=android&hz_share_uid=" + JApplication.uid + "&hz_share_plfm=" + platform;
            } else {
                int end = shareBean.url.lastIndexOf("=");
                String url = shareBean.url.substring(0, end + 1);
                shareBean.url = url + platform;
            }
        }
    }

    /**
     * 更多分享弹出
     *
     * @param shareInfo
     */
    public static void shareMsg(ShareInfoChangeable shareInfo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (SDCARD_ROOT.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            intent.setType("image/*");
            // Points at whatever requestForImg last saved; this method neither writes nor checks
            // that file.
            Uri u = Uri.parse("file:///" + SDCARD_ROOT);
            intent.putExtra(Intent.EXTRA_STREAM, u);
            intent.putExtra("sms_body", shareInfo.wechat.desc + shareInfo.wechat.url);// 短信内容
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.wechat.title);
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.wechat.desc + shareInfo.wechat.url);

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when shareInfo.context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        shareInfo.context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * QQ和QQ空间分享
     * shareInfo是支持链接和图片分享的，shareZone为true走QQ空间，false走QQ
     */
    public static void showShareQZone(final ShareInfoChangeable shareInfo, boolean shareZone) {

        // Fills the QQ SDK Bundle from the qq bean and posts the shareToQQ call to the UI thread,
        // which needs shareInfo.context to be an Activity. Every caller in this class passes
        // shareZone false, so cflag is 0.
        final Bundle params = new Bundle();


        params.putString("title", shareInfo.qq.title);
        params.putString("targetUrl", shareInfo.qq.url);
        params.putString("summary", shareInfo.qq.desc);
        params.putString("imageUrl", shareInfo.qq.cover_img);
        params.putString("appName", "好好住");

        // req_type 1 and cflag 0 or 1 are numeric codes the QQ SDK reads from this Bundle; the
        // shareZone flag selects which cflag is sent.
        params.putInt("req_type", 1);

        if (shareZone) {
            params.putInt("cflag", 1);
        } else {
            params.putInt("cflag", 0);
        }

        ((Activity) shareInfo.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If mTencent is null nothing is sent and qqShareListener never fires, so the
                // caller gets no feedback.
                if (JApplication.mTencent != null)
                    JApplication.mTencent.shareToQQ((Activity) shareInfo.context,
                            params, qqShareListener);

            }
        });

    }


    /**
     * Shared by both QZone methods. Each callback sends an app-wide broadcast on one fixed action
     * with the outcome text in the "toast" extra, so whichever receiver is registered for that
     * action can show it.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            // response.toString() is called without a null check, so this assumes the SDK passes a
            // non-null response.
            intent.putExtra("toast", "onComplete: " + response.toString());
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }

        @Override
        public void onCancel() {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onCancel: ");
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }

        @Override
        public void onError(UiError e) {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onError: " + e.errorMessage);
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }
    };

    /**
     * Same QQ share as showShareQZone, but the fields come from the nested ShareList path
     * qq.share.qq and no url tagging is done.
     */
    public static void showShareQZone2(final ShareList shareInfo, boolean shareZone) {

        final Bundle params = new Bundle();

        params.putString("title", shareInfo.qq.share.qq.title);
        params.putString("targetUrl", shareInfo.qq.share.qq.url);
        params.putString("summary", shareInfo.qq.share.qq.desc);
        params.putString("imageUrl", shareInfo.qq.share.qq.cover_img);
        params.putString("appName", "好好住");

        params.putInt("req_type", 1);

        if (shareZone) {
            params.putInt("cflag", 1);
        } else {
            params.putInt("cflag", 0);
        }


        ((Activity) shareInfo.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JApplication.mTencent != null)
                    JApplication.mTencent.shareToQQ((Activity) shareInfo.context,
                            params, qqShareListener);

            }
        });

    }

    /**
     * 新浪微博分享
     * 传bitmap分享图片
     */
    public static void showShareSina(final ShareInfoChangeable shareInfo, Bitmap thumbBitmap) {

        // Builds a Weibo multi-message with text title+url and an image that is SDCARD_ROOT scaled
        // to THUMB_SIZE, or app_logo when that file is missing or fails to decode. It then sends
        // the request through the Weibo SDK with the stored OAuth token.
        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(shareInfo.context, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        // Title and url are concatenated with no separator, so any spacing has to be part of the
        // title.
        textObject.text = shareInfo.weibo.title + shareInfo.weibo.url;
        weiboMessage.textObject = textObject;


        ImageObject imageObject = new ImageObject();

        imageObject.actionUrl = shareInfo.weibo.url;
        imageObject.identify = Utility.generateGUID();

        // BitmapFactory.decodeFile returns null for a present but undecodable file, so both the
        // missing-file and the bad-file cases end at app_logo.
        File file = new File(SDCARD_ROOT);

        if (file.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(SDCARD_ROOT);
            if (bmp != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                imageObject.setThumbImage(thumbBmp);
                imageObject.setImageObject(thumbBmp);
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.app_logo);
                imageObject.setThumbImage(thumb);
                imageObject.setImageObject(thumb);
            }
        } else {
            Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.app_logo);
            imageObject.setThumbImage(thumb);
            imageObject.setImageObject(thumb);
        }

        weiboMessage.imageObject = imageObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;


        AuthInfo authInfo = new AuthInfo(shareInfo.context, "YOUR_WEIBO_APP_KEY",
                "http://callback.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // When no token is stored, an empty string is sent and the SDK's auth flow runs;
        // onComplete below then persists the new token.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(shareInfo.context);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // The cast requires shareInfo.context to be an Activity; a plain Context throws
        // ClassCastException here.
        mWeiboShareAPI.sendRequest((Activity) shareInfo.context, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // Persists the token returned by the auth flow so later shares can pass it through
                // readAccessToken.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(shareInfo.context, newToken);
                ToastUtil.show(shareInfo.context, "onAuthorizeComplete token = " + newToken.getToken());
            }

            @Override
            public void onCancel() {
                ToastUtil.show(shareInfo.context, "onCancel");
            }
        });
    }


    /**
     * 微信分享
     * shareWeCircle为true分享微信朋友圈，false分享给微信朋友
     * 传bitmap分享图片
     */
    public static void showShareWeChat(final ShareInfoChangeable shareInfo, boolean shareWeCircle, Bitmap thumbBitmap) {

        // Link share to WeChat. The page url and title come from the wechat bean, and the
        // thumbnail is read from SDCARD_ROOT scaled to THUMB_SIZE, or app_logo when that file is
        // missing or undecodable.
        IWXAPI api = WXAPIFactory.createWXAPI(shareInfo.context, "YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.wechat.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shareInfo.wechat.title;

        // desc is set only when non-empty, so an empty description leaves the message's default.
        if (!TextUtils.isEmpty(shareInfo.wechat.desc)) {
            msg.description = shareInfo.wechat.desc;
        }

        // The file is whatever requestForImg last saved. On the request's error path this is the
        // file from an earlier share if one exists, otherwise app_logo.
        File file = new File(SDCARD_ROOT);

        if (file.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(SDCARD_ROOT);
            if (bmp != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.app_logo);
                msg.thumbData = bmpToByteArray(thumb, true);
            }
        } else {
            Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.app_logo);
            msg.thumbData = bmpToByteArray(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // Timeline posts to Moments and Session to a chat, as chosen by the caller; requestForImg
        // passes true for "wxcircle".
        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);

    }

    /**
     * Image share from an in-memory bitmap: the full bitmap becomes the WXImageObject and a
     * 100×100 scaled copy becomes the thumbnail.
     */
    public static void showShareWeChat(Context context, boolean shareWeCircle, Bitmap shareBitmap) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXImageObject imgObject = new WXImageObject(shareBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;

        // 用调整大小后的图片作为缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);

        // Recycled only after createScaledBitmap has produced the thumbnail, so the caller must
        // not use shareBitmap after this call.
        shareBitmap.recycle();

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
     * Image share where WeChat loads the full image from path, while the thumbnail is cropped from
     * shareBitmap by createThumb. The bitmap is recycled after the thumbnail bytes are built.
     */
    public static void showShareWeChat(Context context, boolean shareWeCircle, Bitmap shareBitmap, String path) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXImageObject imgObject = new WXImageObject();
         imgObject.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;


        // 用调整大小后的图片作为缩略图
        Bitmap thumbBmp = createThumb(shareBitmap);

        // bmpToByteArray is told to recycle, so thumbBmp is gone after this line; only the PNG
        // bytes are kept.
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        shareBitmap.recycle();


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;

        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // sendReq's boolean result is only logged, not reported to the caller.
        boolean canShared = api.sendReq(req);
        Log.d("MMM", "showShareWeChat: " + canShared);
    }

    /**
     * Takes the top-left square of side min(width, height) and draws it into a new 100×100
     * ARGB_8888 bitmap with antialiasing. For example, a 1080×1920 image gives srcLen 1080, so
     * only the top 1080×1080 area becomes the thumbnail, with no centering.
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
     * The board's cells for longCutNum (see showShareBoard), in the order the older adapter gave them.
     */
    private static ArrayList<ItemInfo> platformItems(int longCutNum) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        // For longCutNum 2 the order is WeChat long picture, Moments long picture, then the fixed
        // five; for 1 only the Moments long picture is added; for 0 neither is added.
        if (longCutNum == 2) items.add(new ItemInfo("微信长图", R.mipmap.icon_share_wechatsnap));
        if (longCutNum == 1 || longCutNum == 2) items.add(new ItemInfo("朋友圈长图", R.mipmap.icon_share_friendssnap));
        items.add(new ItemInfo("微信好友", R.mipmap.icon_share_wechat));
        items.add(new ItemInfo("朋友圈", R.mipmap.icon_share_friends));
        items.add(new ItemInfo("微博", R.mipmap.icon_share_weibo));
        items.add(new ItemInfo("QQ", R.mipmap.icon_share_qq));
        items.add(new ItemInfo("更多", R.mipmap.icon_share_more));
        return items;
    }

    /**
     * Opens the long-picture page (/share/cutLong) on url; the page offers the platforms itself.
     */
    private static void launchCutLong(Context context, String url, boolean isWeCircle) {
        // Only cut_pic.url is filled in; every other field of the parcel keeps its default. The
        // route is opened with ARouter under CutLongActivity's extra key.
        ShareInfoWithAna info = new ShareInfoWithAna();
        info.shareInfo = new ApiShareInfo();
        info.shareInfo.cut_pic = new ShareBean();
        info.shareInfo.cut_pic.url = url;
        ARouter.getInstance().build("/share/cutLong").withParcelable(CutLongActivity.PARAMS_SHARE_INFO, info).navigation(context);
    }

    /**
     * Returns "img" followed by the current milliseconds for the callers here; a null type gives
     * the milliseconds alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes to PNG, where the quality value 100 has no effect because PNG is lossless. With
     * needRecycle true the bitmap is recycled after compress, and the bytes survive because they
     * are already in the stream.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // toByteArray copies the buffer, and closing a ByteArrayOutputStream does nothing, so the
        // catch exists only because close() declares IOException.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 请求图片，分享
     * platform的种类 wx表示分享微信，wxcircle表示分享微信朋友圈，weibo表示分享微博
     */
    public static void requestForImg(String url, final String platform, final ShareInfoChangeable shareInfo) {
        // Queues a Volley image request on the app-wide queue with no size limit (maxWidth and
        // maxHeight 0) and RGB_565 decoding. Success or failure then dispatches to the platform
        // named by platform: "wx", "wxcircle" or "weibo"; any other value downloads and saves but
        // sends nothing.
        RequestQueue queue = JApplication.getInstance().getRequestQueue();
        ImageRequest imageRequest = new ImageRequest(url,
                new Response.Listener<Bitmap>() {

                    @Override
                    public void onResponse(Bitmap response) {
                        // The scaled copy is made before the recycle below, so the file write uses
                        // it rather than the response.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(response, THUMB_SIZE, THUMB_SIZE, true);//原bitmap被回收了

                        // Writes the 100×100 thumbnail to SDCARD_ROOT. The share methods called
                        // next read it from there, so this write must come before them.
                        BitmapUtils.saveBitmapToFile(thumbBmp, SDCARD_ROOT);
                        response.recycle();

                        if (platform.equals("wx")) {
                            showShareWeChat(shareInfo, false, response);
                        } else if (platform.equals("wxcircle")) {
                            showShareWeChat(shareInfo, true, response);
                        } else if (platform.equals("weibo")) {
                            showShareSina(shareInfo, response);
                        }
                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a download failure the share still goes ahead. The called methods then use
                // SDCARD_ROOT if it already exists, else app_logo.
                if (platform.equals("wx")) {
                    showShareWeChat(shareInfo, false, null);
                } else if (platform.equals("wxcircle")) {
                    showShareWeChat(shareInfo, true, null);
                } else if (platform.equals("weibo")) {
                    showShareSina(shareInfo, null);
                }
            }
        });
        queue.add(imageRequest);
    }

    /**
     * Prepares the given WebView with the app's standard settings and loads url into it. The
     * caller's WebViewClient is attached before loading, so it receives every callback for that
     * page.
     */
    public static void loadLongPic(WebView wbCapture, String url, WebViewClient webViewClient) {
        wbCapture.requestFocusFromTouch();
        // Settings are applied before loadUrl so the first load already runs with them.
        WebViewUtil.initWebviewSetting(wbCapture.getContext(),wbCapture);

        wbCapture.setWebViewClient(webViewClient);
        Logger.t("fuck").d(url);
        wbCapture.loadUrl(url);


    }
}
