/*
 * Subclass of BaseJsCallBack that is built around either a FragmentActivity or a Fragment, each
 * paired with a WebView. It also declares a listener interface through which a FullScreenWebConfig
 * is passed on.
 */
package com.lorroro.m.ui.h5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.entity.FullScreenWebConfig;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.tencent.smtt.sdk.WebView;

public class HhzWebJsCallBack extends BaseJsCallBack {

    public HhzWebJsCallBack(FragmentActivity mActivity, WebView mWebView) {
        super(mActivity, mWebView);
    }


    public HhzWebJsCallBack(Fragment mFragment, WebView mWebView) {
        super(mFragment, mWebView);
    }

    /**
     * 接口回调： 设置 全屏Web 的配置信息
     */
    public interface SetFullScreenWebConfigInfoListener {
        public void setConfigInfo(FullScreenWebConfig config);
    }
}
