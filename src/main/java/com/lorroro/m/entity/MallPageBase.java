/*
 * Groups a mall page's banner, activity block and paged content rows.
 */
package com.lorroro.m.entity;

public class MallPageBase {
    public MallBanner banner;
    public MallPageActivity activity;
    public Rows<ContentInfo> mallPage;

}
