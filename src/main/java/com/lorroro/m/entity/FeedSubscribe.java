package com.lorroro.m.entity;

/**
 * 订阅标签
 */
public class FeedSubscribe {

    /**
     * 不订阅展示的文字
     */
    public String label;

    /**
     * 订阅展示的文字
     */
    public String subscribe_tag;
}
