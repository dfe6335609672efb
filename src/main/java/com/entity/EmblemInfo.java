/*
 * Plain record of one badge's image, level id, name and int type, with no defaults set.
 */
package com.entity;

public class EmblemInfo {
    public String badge_img;
    public String badge_level_id;
    public String badge_name;
    public int badge_type;
}
