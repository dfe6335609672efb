/*
 * Holds one space's id, name, photo count, thumbnail and photo list; isSaved starts true and
 * photo_list starts empty.
 */
package com.lorroro.m.ui.bean;

import java.util.ArrayList;

public class HouseSpaceInfo {
    public String a_p_id;
    public String name;
    public int photo_count;
    public String thumb_pic_url;
    public boolean isSaved = true;
    public ArrayList<UpLoadHouseSpacePicInfo> photo_list = new ArrayList<>();
}
