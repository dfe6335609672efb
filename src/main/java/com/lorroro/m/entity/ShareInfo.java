/*
 * Wraps a single ApiShareInfo under the name share.
 */
package com.lorroro.m.entity;

/**
 *
 * 分享对象
 */
public class ShareInfo {
    public ApiShareInfo share;
}
