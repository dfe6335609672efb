/*
 * Wraps a FeedsAndBannerInfo under rows, together with an is_over int.
 */
package com.lorroro.m.ui.bean;

public class FeedsListInfo {
    public FeedsAndBannerInfo rows;
    public int is_over;
}
