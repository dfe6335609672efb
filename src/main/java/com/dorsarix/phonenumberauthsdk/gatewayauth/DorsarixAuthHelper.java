/*
 * Singleton that checks whether carrier 4G authentication can run and then requests a token
 * through the authenticator that matches the SIM's operator. init() stores f.a's result as the SIM
 * phone number unless it is "-2" or "-1", checks the SIM state and e.b, and logs a UStruct event.
 * If 4G authentication is possible and no VendorConfig is cached yet, init() also fetches one.
 * getAuthToken() uses the cached config, or fetches it first, then authByOperator() chooses
 * cmccAuth, unicomAuth or telecomAuth from the prefix of e.a's value. The listener and the config
 * are shared by all these steps, and onDestroy() ends the instance.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorsarix.phonenumberauthsdk.gatewayauth.a.a;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.b;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.e;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.f;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.g;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

public class DorsarixAuthHelper {

    private Context appContext;
    private TokenResultListener listener;
    /**
     * Set only by a successful fetch; while it stays null, each getAuthToken call fetches again.
     */
    private VendorConfig vendorConfig = null;
    private com.dorsarix.phonenumberauthsdk.gatewayauth.c.a manager;
    /**
     * volatile so that double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile DorsarixAuthHelper instance = null;
    private com.dorsarix.phonenumberauthsdk.gatewayauth.b.a unicomAuth;
    private com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc.a telecomAuth;
    private a cmccAuth;

    private DorsarixAuthHelper(Context context,TokenResultListener listener){
        // The application context is kept instead of the caller's, so the long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        manager = com.dorsarix.phonenumberauthsdk.gatewayauth.c.a.a(appContext);
    }

    /**
     * Only the first call's context and listener are used; later arguments are ignored, so call
     * setAuthListener to change the listener.
     */
    public static DorsarixAuthHelper getInstance(Context context,TokenResultListener listener){
        if (instance == null) {
            synchronized (DorsarixAuthHelper.class) {
                if (instance == null) {
                    instance = new DorsarixAuthHelper(context,listener);
                }
            }
        }
        return instance;
    }

    /**
     * 开启debug模式
     * @param enable true为开启 false为关闭
     */
    public void setDebugMode(boolean enable){
        g.a(enable);
    }

    /**
     * 获取SDK版本号
     * @return SDK版本号
     */
    public static String getVersion() {
        return "2.0.0";
    }

    /**
     * 进行基本的初始化和环境检测
     * @return 参见见InitResult类中说明
     */
    public InitResult init(){
        // Start and end times are set back to back before any check runs, so the recorded duration
        // leaves out the checks below; success is always true and problems go into failRet
        // instead.
        UStruct struct = new UStruct();
        struct.setAction("sdk.init");
        struct.setStartTime(b.a());
        InitResult result = new InitResult();
        struct.setEndTime(b.a());
        struct.setWholeMS(String.valueOf(System.currentTimeMillis() - b.a(struct.getStartTime())));
        struct.setSuccess(true);
        boolean can4gReport = true;
        String errorMsg = null;
        // "-2" and "-1" are error codes and any other string counts as the number; only "-2" also
        // blocks 4G auth at the test below.
        String phoneNumberResult = f.a(appContext);

        if ("-2".equals(phoneNumberResult)) {
            result.setSimPhoneNumberRetCode(-2);
            result.setSimPhoneNumber("");
            errorMsg = "Read PhoneNuber: " + "NO_READ_PHONE_STATE_PERMISSION";
        }else if ("-1".equals(phoneNumberResult)) {
            result.setSimPhoneNumberRetCode(-1);
            result.setSimPhoneNumber("");
            errorMsg = "Read PhoneNuber: " + "SIM_NO_DATA";
        }else{
            result.setSimPhoneNumberRetCode(0);
            result.setSimPhoneNumber(phoneNumberResult);
            can4gReport = true;
        }
        TelephonyManager tm = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
        boolean notRoaming = false;
        int simState = tm.getSimState();
        // Any SIM state other than READY (absent, locked, unknown) turns 4G auth off.
        if (TelephonyManager.SIM_STATE_READY == simState){
            notRoaming = true;
        }
        can4gReport = can4gReport && notRoaming;
        // Example: SIM ready, e.b true and code -1 still gives can4GAuth true; the same case with
        // code -2 gives false.
        if (can4gReport && e.b(appContext) && -2 != result.getSimPhoneNumberRetCode()) {
            result.setCan4GAuth(true);
        }else{
            result.setCan4GAuth(false);
        }
        if (!result.isCan4GAuth()){
            // Joins messages with "|", e.g. "Read PhoneNuber: SIM_NO_DATA|can4gAuth:can not 4g";
            // when the number is read and 4G auth is possible, failRet stays null.
            errorMsg = (errorMsg == null ? "" : errorMsg + "|") + "can4gAuth:can not 4g";
        }
        struct.setFailRet(errorMsg);
        com.dorsarix.phonenumberauthsdk.gatewayauth.c.a.a(appContext).a(struct);
        if (result.isCan4GAuth() && vendorConfig == null){
            // Prefetch with isInit true: the config is only cached, and a failed fetch is not
            // reported.
            requestVendorConfig(true,0);
        }
        return result;
    }

    /**
     * 发起请求获取 vendorConfig
     * @param isInit 是初始化还是getToken时发起的请求 初始化只拿配置 getToken需要进行授权
     * @param authType 授权类型 只有在getToken时有效
     */
    private void requestVendorConfig(final boolean isInit,final int authType){
        // On success the config is cached, and for a getAuthToken request authorization continues
        // with the captured authType; a failure reaches the listener only for getAuthToken
        // requests.
        manager.a(new a.b() {
            @Override
            public void a(VendorConfig config) {
                vendorConfig = config;
                if (!isInit){
                    authByOperator(authType);
                }
            }

            @Override
            public void a(String errorMsg) {
                // The listener may have been cleared by onDestroy before this callback arrives.
                if (!isInit && listener != null){
                    listener.onTokenFailed(errorMsg);
                }
            }
        });
    }

    /**
     * 获取token
     * @param authType 授权类型
     */
    public void getAuthToken(int authType){
        // With no listener, nothing is fetched and no callback happens.
        if (listener != null) {
            if (vendorConfig == null){
                requestVendorConfig(false,authType);
            }else{
                authByOperator(authType);
            }
        }
    }

    /**
     * 判断运营商并进行授权
     * @param authType 授权类型
     */
    private void authByOperator(int authType){
        // Also reached from the fetch callback, where the delivered config itself may be null.
        if (vendorConfig == null){
            listener.onTokenFailed("TokenFailedRet: getVendorConfig fail!");
            return;
        }
        // 4 is the fallback when e.a returns null or matches no prefix group.
        int operatorType = 4;
        String v = e.a(appContext);
        if (v != null) {
            // Groups: 46000/46002/46007/46008 give 1, 46001/46006/46009 give 2, 46003/46005/46011
            // give 3; e.g. "46011..." fails the first two tests and gets 3.
            if (!v.startsWith("46000") && !v.startsWith("46002") && !v.startsWith("46007") && !v.startsWith("46008")){
                if (!v.startsWith("46001") && !v.startsWith("46006") && !v.startsWith("46009")) {
                    if (!v.startsWith("46003") && !v.startsWith("46005") && !v.startsWith("46011")){
                        operatorType = 4;
                    }else{
                        operatorType = 3;
                    }
                }else{
                    operatorType = 2;
                }
            }else{
                operatorType = 1;
            }
        }
        switch (operatorType){
            case 1:
                // Each case builds a new authenticator from the config's access id, secret and
                // authType, stores it in its field so setAuthListener and onDestroy can reach it,
                // and starts it with the request id.
                cmccAuth = a.a(appContext,listener,vendorConfig.getVendorAccessId(),vendorConfig.getVendorAccessSecret(),authType);
                cmccAuth.a(vendorConfig.getRequestId());
                break;
            case 2:
                unicomAuth = com.dorsarix.phonenumberauthsdk.gatewayauth.b.a.a(appContext,listener,vendorConfig.getVendorAccessId(),vendorConfig.getVendorAccessSecret(),authType);
                unicomAuth.a(vendorConfig.getRequestId());
                break;
            case 3:
                telecomAuth = com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc.a.a(appContext,listener,vendorConfig.getVendorAccessId(),vendorConfig.getVendorAccessSecret(),authType);
                telecomAuth.a(vendorConfig.getRequestId());
                break;
            case 4:
                // Operator unknown: the failure goes to the listener, and no authenticator is
                // created.
                listener.onTokenFailed("TokenFailedRet: can't judge operator!");
                break;
        }
    }

    /**
     * 更新授权回调
     * @param listener 授权回调
     */
    public void setAuthListener(TokenResultListener listener) {
        // Live authenticators get the new listener too, so pending results go to it.
        this.listener = listener;
        if (cmccAuth != null) {
            cmccAuth.a(listener);
        }
        if (unicomAuth != null) {
            unicomAuth.a(listener);
        }
        if (telecomAuth != null) {
            telecomAuth.a(listener);
        }
    }

    /**
     * 释放本对象
     */
    public void onDestroy(){
        // Each authenticator is released with a() and dropped; manager is then nulled, so this
        // object cannot fetch config again, and a fresh helper must come from getInstance.
        if (cmccAuth != null) {
            cmccAuth.a();
            cmccAuth = null;
        }
        if (unicomAuth != null) {
            unicomAuth.a();
            unicomAuth = null;
        }
        if (telecomAuth != null) {
            telecomAuth.a();
            telecomAuth = null;
        }
        this.listener = null;
        manager = null;
        destroy();
    }

    /**
     * 销毁单例对象 请谨慎调用
     */
    public static void destroy() {
        // Drops only the static reference; the old instance's authenticators and listener are
        // released only by onDestroy, and holders of the old reference keep it.
        if (instance != null) {
            instance = null;
        }
    }
}
