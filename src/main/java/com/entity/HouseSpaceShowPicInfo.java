/*
 * Holds an aid, an id and a name, with a show_pics PicEntity list initialised empty.
 */
package com.entity;

import java.util.ArrayList;

public class HouseSpaceShowPicInfo {

    public String aid;
    public String id;
    public String name;
    public ArrayList<PicEntity> show_pics =  new ArrayList<>();
}
