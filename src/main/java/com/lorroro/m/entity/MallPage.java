/*
 * Page of ContentInfo items with an is_over flag; list has no initializer and stays null until
 * set.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * <p/>
 * 我的收藏列表
 */
public class MallPage {

    public int is_over;
    public ArrayList<ContentInfo> list;
}
