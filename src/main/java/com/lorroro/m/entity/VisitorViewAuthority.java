/*
 * Plain data holder with one public int field and no methods.
 */
package com.lorroro.m.entity;

/**
 * Description: 是否游客可瀏覽
 */
public class VisitorViewAuthority {
    public int is_showable;
}
