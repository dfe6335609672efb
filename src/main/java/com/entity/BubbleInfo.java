/*
 * Plain fields for a bubble entry. The flag and every int start at false or 0.
 */
package com.entity;

public class BubbleInfo {
    public boolean isNative=false;
    public int nativeResId=0;
    public String url;
    public int tab_index;
    public String instant_id;
    public int wight=0;
    public int height=0;
    public String statSign;
}
