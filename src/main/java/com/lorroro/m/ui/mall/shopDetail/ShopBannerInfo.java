/*
 * Holds an id with its list of banner items as one record.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.lorroro.m.entity.ItemBannerInfo;

import java.util.List;

public class ShopBannerInfo {

    public String id;

    public List<ItemBannerInfo> banner_list;

}
