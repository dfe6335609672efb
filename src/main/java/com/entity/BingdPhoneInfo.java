/*
 * Holds a phone number and the int flag has_set_password.
 */
package com.entity;

public class BingdPhoneInfo {
    public String phone;
    public int has_set_password;
}
