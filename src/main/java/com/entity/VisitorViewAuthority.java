/*
 * Holds one int, is_showable, which is read against the codes in the comment below.
 */
package com.entity;

public class VisitorViewAuthority {
    // 0=被设计师屏蔽（被封）；1=没被屏蔽（被封）
    public int is_showable;
}
