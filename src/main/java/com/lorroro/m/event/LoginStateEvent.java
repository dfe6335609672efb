/*
 * Carries no data, so its class alone is the signal.
 */
package com.lorroro.m.event;

/**
 * 登录状态改变（登录与退出）
 */

public class LoginStateEvent {
    public LoginStateEvent() {
    }
}
