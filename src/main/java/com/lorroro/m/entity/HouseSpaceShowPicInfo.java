/*
 * Pairs a space's ids and name with its shown pictures.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class HouseSpaceShowPicInfo {
    public String id;
    public String aid;
    public String name;
    public ArrayList<PicEntity> show_pics = new ArrayList<>();
}
