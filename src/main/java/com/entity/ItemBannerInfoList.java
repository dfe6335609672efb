/*
 * Wraps a list of ItemBannerInfo that stays null until set.
 */
package com.entity;

import java.util.ArrayList;

public class ItemBannerInfoList {
    public ArrayList<ItemBannerInfo> banner_list;
}
