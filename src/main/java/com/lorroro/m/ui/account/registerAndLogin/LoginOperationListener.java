/*
 * Callbacks that a host activity implements so the login and register fragments can hand over
 * credentials, code sending and verification, other login methods, and switches to other account
 * screens.
 */
package com.lorroro.m.ui.account.registerAndLogin;

public interface LoginOperationListener {
    void loginWithPhone(String phone, String password);
    void loginWithIdentity(String phone, String identity);
    void loginWithWeixin();
    void loginWithSina();
    void loginQQ();
    void sendCode(String areaNum, String phone);
    void verifyCode(String identifyCode);
    void loginOneStep(String phone, String from);

    void toDesignerRegist();
    void toAccountLogin();
    void findPassword();
    void toIdentityLogin();
}
