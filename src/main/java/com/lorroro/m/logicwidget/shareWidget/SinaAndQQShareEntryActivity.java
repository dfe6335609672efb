/*
 * Entry screen for the Weibo and QZone share flows, driven by the state that ShareCache holds. For
 * QZone it only asks the server for the share reward and closes once that request succeeds or
 * fails. For any other platform it posts the cached text and image to Weibo. The Weibo SDK reports
 * back through onActivityResult, which routes to the three WbShareCallback methods; each of them
 * posts a KeySuccessEvent carrying the outcome and closes the screen.
 */
package com.lorroro.m.logicwidget.shareWidget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ShareInfoWithAna;
import com.lorroro.app.cache.ShareCache;
import com.lorroro.m.R;
import com.lorroro.m.event.KeySuccessEvent;
import com.lorroro.m.ui.viewModel.GetShareIntergalViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/share/sinaAndQq/return")
public class SinaAndQQShareEntryActivity extends RxAppCompatActivity implements WbShareCallback {
    private WbShareHandler wbShareHandler;
    private GetShareIntergalViewModel getShareIntergalViewModel;

    private boolean sendShareGetIntergal;

    /**
     * Both the reward result and any error end in finish: errors on the reward stream go through
     * handleError into the error stream, and that stream's observer also finishes.
     */
    private void bindViewModel() {
        getShareIntergalViewModel = new ViewModelProvider(this).get(GetShareIntergalViewModel.class);

        HhzBizExtKt.observeSafely(getShareIntergalViewModel.intergal, this, shareIntergal -> {
            finish();
            return null;
        }).onError(error -> {
            getShareIntergalViewModel.handleError(error, getShareIntergalViewModel.error);
            return null;
        });

        HhzBizExtKt.observeSafely(getShareIntergalViewModel.error, this, error -> {
            finish();
            return null;
        });
    }

    private void getIntergal() {
        bindViewModel();
        // A share type of "app" requests reward kind 2, and any other type, including null,
        // requests kind 1.
        getShareIntergalViewModel.getShareIntergal(TextUtils.equals(ShareCache.getInstance().getShareType(), "app") ? 2 : 1);
    }

    private void shareMessage() {
        // The image comes from the cached bitmap first, then the cached file path, then the
        // bundled default picture.
        final Bitmap sharedBitmap = ShareCache.getInstance().getShareBitmap();
        ShareInfoWithAna ana = ShareCache.getInstance().getShareInfo();
        String path = ShareCache.getInstance().getSharePath();
        WeiboMultiMessage weibo = new WeiboMultiMessage();
        // The text and link come only from the cached share info, so without it the message
        // carries the image alone.
        if (ana != null) {
            TextObject textObject = new TextObject();
            textObject.text = ana.shareInfo.weibo.title;
            weibo.textObject = textObject;
        }
        ImageObject obj = new ImageObject();
        if (ana != null) {
            obj.actionUrl = ana.shareInfo.weibo.url;
        }
        // Each message gets a fresh unique identifier from the Weibo SDK utility.
        obj.identify = Utility.generateGUID();
        if (sharedBitmap == null) {
            if (path != null) {
                obj.imagePath = path;
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_default);
                obj.setThumbImage(bmp);
                obj.setImageObject(bmp);
            }
        } else {
            obj.setThumbImage(sharedBitmap);
            obj.setImageObject(sharedBitmap);
        }

        weibo.imageObject = obj;
        wbShareHandler.shareMessage(weibo, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Weibo handler, which calls the matching WbShareCallback method
        // on this activity.
        wbShareHandler.doResultIntent(data, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform is read once at creation, and the QZone branch never creates the Weibo
        // handler.
        if (TextUtils.equals(ShareCache.getInstance().getSharePlatform(), "qzone")) {
            getIntergal();
        } else {
            wbShareHandler = new WbShareHandler(this);
            wbShareHandler.registerApp();
            shareMessage();
        }
    }

    @Override
    public void onWbShareCancel() {
        EventBus.getDefault().post(new KeySuccessEvent(ShareCache.getInstance().getShareText(), false));
        finish();
    }

    @Override
    public void onWbShareFail() {
        EventBus.getDefault().post(new KeySuccessEvent(ShareCache.getInstance().getShareText(), false));
        finish();
    }

    @Override
    public void onWbShareSuccess() {
        // The reward is requested only for Weibo shares, and the screen finishes right after
        // posting the event without waiting for the reward result.
        if (TextUtils.equals(ShareCache.getInstance().getSharePlatform(), "weibo")) {
            sendShareGetIntergal = true;
            getIntergal();
        }
        EventBus.getDefault().post(new KeySuccessEvent(ShareCache.getInstance().getShareText(), true));
        finish();
    }
}
