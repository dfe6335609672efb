/*
 * A bound phone number plus an int flag for whether a password has been set.
 */
package com.lorroro.m.entity;

public class BingdPhoneInfo {
    public String phone;
    public int has_set_password;
}
