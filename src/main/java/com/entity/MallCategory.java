/*
 * Serializable category node whose sub_cate list holds child categories of the same type, forming
 * a tree; sub_cate starts empty.
 */
package com.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MallCategory implements Serializable {
    public int id;
    public String title;
    public ArrayList<MallCategory> sub_cate = new ArrayList<>();
    public String icon;
    public ItemBannerInfo banner_info;
    public boolean isSelected;
}
