/*
 * Wrapper around a single package-private ApiList of ItemBannerInfo entries, with no behaviour.
 */
package com.lorroro.m.entity;

/**
 * <p/>
 * 活动日历
 */

public class MallActivity {

    ApiList<ItemBannerInfo> list;

}
