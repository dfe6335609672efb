/*
 * Sets up a given WebView for the app's pages, and opens system apps for tel, sms, mail and web
 * links. initVebView builds a user agent from the default string, a flag, the app version and a
 * header made from MD5Descode.keyEncode(), the stored uid and the proxy state. It then turns on
 * storage, caching, JavaScript and location, picks a cache mode from current connectivity and
 * installs a ZQWebviewClient. startTel, startSms and startWeb wrap their Intent launch in
 * try/catch, so a failure only prints a stack trace; startMail falls back to a plain-text send
 * chooser instead.
 */
package com.lorroro.m.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.MD5Descode;
import com.lorroro.m.utils.NetConnectionUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ZQWebviewClient;

/** 本类功能 负责调整 Activity 或者Fragment中 WebView的进行初始化
 * 
 */
public class WebViewUtil1 {

	/** 功能  对webview进行初始化
	 *  参数  webview：WebView
	 *  返回  WebView
	 *  */
	@SuppressLint("SetJavaScriptEnabled") 
	public static WebView initVebView(Context context, WebView webview){
		// 获取程序保存的缓存，保存至当前应用的缓存目录中
		String appCacheDir = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		// 获取本地数据库保存路径
		String dbPath = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

		WebSettings mWebSettings = webview.getSettings();
		// 让webView的useragent添加上我们的自己的Flag
		String UserAgte = mWebSettings.getUserAgentString() + "hhz" + JApplication.getInstance().app_version;
		String UA = MD5Descode.keyEncode();
		String uid  = JApplication.uid;
		// The header is "-h1" plus keyEncode's result, then "-uid" plus the uid when one is set,
		// then "-proxy" when isAgency is true; for example uid "42" with no proxy gives
		// "-h1<key>-uid42".
		String header = "-h1" + UA;
		if (!uid.equals("")){
			  header +=  "-uid" + uid;
		    }
		if (NetRequestUtil.isAgency()){
			header += "-proxy";
		}
		// The final agent is the default string, "hhz", the version and the header joined with no
		// separators, so any parser of it must rely on the "-h1", "-uid" and "-proxy" markers.
		mWebSettings.setUserAgentString( UserAgte + header );
		mWebSettings.setDefaultTextEncodingName("utf-8");
		// 开启本地数据库
		mWebSettings.setDatabaseEnabled(true);
		// 设置数据库存储的路径
		mWebSettings.setDatabasePath(dbPath);
		// 使能本地存储DOM API
		mWebSettings.setDomStorageEnabled(true);
		// 设置缓存大小 100*1024*1024
		mWebSettings.setAppCacheMaxSize(100*1024*1024);
		// 使能JavaScipt 
		mWebSettings.setJavaScriptEnabled(true);
		// 使能缓存,使页面能够缓存在本地  
		mWebSettings.setAppCacheEnabled(true);
		// 设置appcache缓存的存储地址
		mWebSettings.setAppCachePath(appCacheDir);
		// 允许访问文件
		mWebSettings.setAllowFileAccess(true);

		// 使能地理位置
		mWebSettings.setGeolocationEnabled(true);
		// 设置定位的数据库路径
		mWebSettings.setGeolocationDatabasePath(dbPath);

		// 设置应用程序可以获取DOM存储
		mWebSettings.setDomStorageEnabled(true);
		// 提高渲染的优先级
		mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); 

		// 设置应用程序可以打开窗口
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 使用宽视口
		mWebSettings.setUseWideViewPort(true);
		// 设置是否自动加载图片
		mWebSettings.setLoadsImagesAutomatically(true);
		mWebSettings.setLightTouchEnabled(false );

		// 无网络时优先加载本地缓存，有网络时使用默认加载方式
		if(!NetConnectionUtil.isNetConnection(context)){
			mWebSettings.setCacheMode(mWebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{
			mWebSettings.setCacheMode(mWebSettings.LOAD_DEFAULT); // 默认加载方式
		}
		mWebSettings.setSavePassword(true);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollbarOverlay(true);

		webview.setDrawingCacheQuality(1048576);
		// 设置WebView监听
		webview.setWebViewClient(new ZQWebviewClient(context));
		// Returns the same instance that was passed in, so callers may chain the call or ignore
		// the result.
		return webview;
	}

	/**
	 * 启动拨电功能
	 * @param context 用于启动系统Activity的Context
	 * @param telStr TEL链接
	 */
	public static void startTel(Context context,String telStr){
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
		// catch covers failures such as no activity being able to handle the intent.
		Intent intent;
		try{
			intent = new Intent(Intent.ACTION_DIAL,Uri.parse(telStr));
			context.startActivity(intent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  启动短信功能
	 * @param context 用于启动系统Activity的Context
	 * @param smsStr SMS链接
	 */
	public static void startSms(Context context,String smsStr){
		Intent intent;
		try{
			// ACTION_VIEW lets the system choose the handler from the link's scheme.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(smsStr));
			context.startActivity(intent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动邮件功能
	 * @param context
	 * @param mail
	 */
	public static void startMail(Context context,String mail){
		Uri uri;
		final String mediaUrl = "发送邮件";
		// The bare address is prefixed with "mailto:" because ACTION_SENDTO picks mail apps by
		// that scheme.
		String emailToStr = "mailto:" + mail;
		Intent intent;
		try{
			uri = Uri.parse(emailToStr);
			intent = new Intent(Intent.ACTION_SENDTO,uri);
			context.startActivity(Intent.createChooser(intent, mediaUrl));
		}catch (Exception e) {
			e.printStackTrace();
			// If the SENDTO chooser cannot start, the address goes in EXTRA_EMAIL with a
			// text/plain type, so apps that take plain-text shares may also be offered.
			intent =new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
			intent.setType("text/plain");
			context.startActivity(Intent.createChooser(intent, mediaUrl));
		}
	}
	/**
	 * Opens httpStr in whichever app handles its scheme; failures are only printed.
	 */
	public static void startWeb(Context context,String httpStr){
		Intent intent;
		try{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpStr));
			context.startActivity(intent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
