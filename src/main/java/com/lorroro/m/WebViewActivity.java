package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.base.webview.WebViewUtils;

import java.lang.reflect.InvocationTargetException;

public class WebViewActivity extends BaseActivity {
    private Context mContext = this;
    
    private static final String PARAM_URL = "url";
    
    public static void LaunchActivity(Context c, String url) {
        Intent intent = new Intent(c, WebViewActivity.class);
        intent.putExtra("pre_page", c.getClass().getSimpleName());
        intent.putExtra(PARAM_URL, url);
        c.startActivity(intent);
    }

    private RequestQueue mQueue;
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Fallback page, kept when neither a view intent's parameter nor a url extra replaces it.
     */
    private String url = "http://api.app.example/Public/User_protocol/user_protocol.html";
    @Override
    public int contentViewID() {
        return R.layout.cut_price_webview;
    }
    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.cut_price_main_wv);
    }
    @Override
    public void initListener() {
    }
    
    @Override
    public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        
        Intent intent = getIntent();
        AVAnalytics.trackAppOpened(intent);
        // An intent carrying a "statistics" extra is handled as a push arrival. An event is
        // logged, and the push id plus this installation's object id are posted to the pushOpen
        // endpoint.
        if (intent.hasExtra("statistics")) {
            AVAnalytics.onEvent(mContext, "push_arrive",
                    mContext.getClass().getSimpleName());
            String object_id = AVInstallation.getCurrentInstallation()
                    .getObjectId();
            String
                    push_id = intent.getStringExtra("push_id");
            DialogUtil.pushStatstics(mQueue, Constant.URL_MAIN
                + "Statistics/pushOpen", push_id, object_id);
        }
        String action = intent.getAction();
        // An ACTION_VIEW intent takes precedence over the extra. If its data URI or url parameter
        // is missing, the default URL stays and the url extra is not consulted.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriUrl = uri.getQueryParameter("url");
                if (uriUrl != null) {
                    url = uriUrl;
                }
            }
        } else if (intent.hasExtra(PARAM_URL)) {
            url = intent.getStringExtra(PARAM_URL);
        }
        
        if(!url.contains("http")){
        	url="http://"+url;
        }
        // The first matching substring in this order picks the title, so a URL containing both
        // "report" and "protocol" gets the report title. A URL matching none of them hides the
        // title.
        if(url.contains("report")){
            titleText.setText("举报须知");
        }else if(url.contains("protocol")){
            titleText.setText("用户协议");
        }else if(url.contains("user_update")){
            titleText.setText("帐号升级");
        }else if(url.contains("about_brand")){
            titleText.setText("什么是品牌帐号");
        }else if(url.contains("about_designer")){
            titleText.setText("什么是设计师帐号");
        }else if(url.contains("guide_intro")){
            titleText.setText("关于整屋案例");
        }else if(url.contains("community_convention")){
            titleText.setText("社区规范");
        }else{
            titleText.setVisibility(View.GONE);
        }
        
        // The WebView is configured before loadUrl so the settings already apply to the first page
        // load.
        WebViewUtils.configureWebView(context, mWebView);
        mWebView.loadUrl(url);

        NetRequestUtil.addPageStatic(intent, this);
    }

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Reloads whatever page the WebView currently shows, which may differ from the starting
		// url after navigation.
		mWebView.reload();
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed while the WebView has history. Otherwise it falls through to
        // the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack(View v) {
    	// The on-screen back control follows the same rule as the back key, leaving the activity
    	// only when no history remains.
    	if(mWebView.canGoBack()){
    		mWebView.goBack();
    	}else{
            onBackPressed();
    	}
    }
    @Override
	public void onPause() {
		super.onPause();
		// The WebView's onPause is looked up and invoked by reflection. The four checked
		// exceptions of the lookup and the call are caught and ignored.
		try {      
		    Class.forName("android.webkit.WebView")
		            .getMethod("onPause", (Class[]) null)
		            .invoke(mWebView, (Object[]) null);      
		     } catch(ClassNotFoundException cnfe) {      
		     } catch(NoSuchMethodException nsme) {      
		     } catch(InvocationTargetException ite) {      
		     } catch (IllegalAccessException iae) { 
		} 
	}
	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause for the WebView's onResume, with the same exceptions caught and ignored.
		try {      
		    Class.forName("android.webkit.WebView")
		            .getMethod("onResume", (Class[]) null)
		            .invoke(mWebView, (Object[]) null);
		     } catch(ClassNotFoundException cnfe) {      
		     } catch(NoSuchMethodException nsme) {      
		     } catch(InvocationTargetException ite) {
		     } catch (IllegalAccessException iae) {
		} 
	}
}
