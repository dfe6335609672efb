/*
 * Holds a single int field, is_locked, and no behavior.
 */
package com.entity;

public class ArticleLockInfo {
    public int is_locked;
}
