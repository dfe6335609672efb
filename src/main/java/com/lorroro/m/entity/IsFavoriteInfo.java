/*
 * Holds two int flags, is_favorited and is_like, and has no methods.
 */
package com.lorroro.m.entity;

public class IsFavoriteInfo {

    public int is_favorited;
    public int is_like;
}
