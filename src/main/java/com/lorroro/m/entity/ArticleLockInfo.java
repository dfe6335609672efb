/*
 * Plain holder for one int lock flag, which is 0 until set.
 */
package com.lorroro.m.entity;

public class ArticleLockInfo {
    public int is_locked;
}
