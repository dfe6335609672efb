/*
 * Unread message count and friend activity count.
 */
package com.lorroro.m.entity;

public class CountInfo {
    public int n; //未读消息
    public int follow_msg; // 该数值大于0表示用户有好友动态
}
