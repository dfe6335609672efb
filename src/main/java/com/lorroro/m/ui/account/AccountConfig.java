package com.lorroro.m.ui.account;

/**
 * 一键登录的运营商状态: set by PhoneOauthHelper once the operator's pre-fetch answers "103000".
 * flag says the one-tap phone login can be offered; route is the operator's name shown under it
 * ("中国移动", "中国联通", "中国电信", or "" when unknown).
 */
public class AccountConfig {

    public static boolean flag;

    public static String route = "";

    public static boolean getFlag() {
        return flag;
    }
}
