/*
 * Wraps a package-private ApiList of ItemBannerInfo entries and has no behavior of its own.
 */
package com.entity;

public class MallActivity {
    ApiList<ItemBannerInfo> list;
}
