/*
 * Passes the activity and web view straight to BaseJsCallBack and declares a callback interface
 * through which a FullScreenWebConfig is handed to a listener.
 */
package com.lorroro.m.ui.mall.web;

import android.app.Activity;

import com.lorroro.m.entity.FullScreenWebConfig;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.tencent.smtt.sdk.WebView;

/**
 * Describe:自定义Js接口,这里只实现共需的方法;
 * 需要添加新方法时,参照BaseJsCallBack在这里添加即可
 */
public class HhzWebJsCallBack extends BaseJsCallBack {

    public HhzWebJsCallBack(Activity activity, WebView webView) {
        super(activity, webView);
    }

    public interface SetFullScreenWebConfigInfoListener{
        public void setConfigInfo(FullScreenWebConfig fullScreenWebConfig);
    }
}
