/*
 * Holds a bound phone number and a password-set flag, both set by the constructor.
 */
package com.entity;

public class BindPhoneInfo {
    public String phone;  //手机号
    public int has_set_password; //1表示已经设置过登录密码


    public BindPhoneInfo(String phone, int has_set_password) {
        this.phone = phone;
        this.has_set_password = has_set_password;
    }
}
