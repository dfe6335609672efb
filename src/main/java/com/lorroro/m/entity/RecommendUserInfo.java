/*
 * Pairs a list of users, which starts empty, with a link string.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class RecommendUserInfo {
    public ArrayList<HZUserInfo> list;
    public String link;

    public RecommendUserInfo(){
        list = new ArrayList<>();
    }
}
