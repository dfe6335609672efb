/*
 * Groups a name, two other strings and a show_pics list of HouseSpacePicInfo that starts empty.
 */
package com.lorroro.m.ui.bean;

import java.util.ArrayList;

public class HouseSpaceShowPicInfo {

    public String name;
    public String id;
    public String aid;
    public ArrayList<HouseSpacePicInfo> show_pics = new ArrayList<>();

}
