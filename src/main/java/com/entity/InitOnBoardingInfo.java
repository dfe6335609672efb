/*
 * Holds a title, a description and a list of tag strings, with the list starting empty.
 */
package com.entity;

import java.util.ArrayList;

public class InitOnBoardingInfo {


    public String title;
    public String desc;
    public ArrayList<String> tag_list = new ArrayList<>();
}
