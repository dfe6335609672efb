/*
 * Wraps a single ItemBannerInfo under the key banner_info.
 */
package com.entity;

public class SingleBannerEntity {
    public ItemBannerInfo banner_info;
}
