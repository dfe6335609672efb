/*
 * Holds a title, a description and a tag list that starts empty, not null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class InitOnBoardingInfo {
    public String title;
    public String desc;
    public ArrayList<String> tag_list=new ArrayList<>();
}
