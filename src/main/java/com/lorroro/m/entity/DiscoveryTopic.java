/*
 * Holds a page of BannerQuestion rows with is_over, have_result and a title. The constructor
 * starts rows as an empty list.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryTopic{

    public int is_over;
    public String have_result;
    public String title;
    public List<BannerQuestion> rows;

    public DiscoveryTopic(){
        rows=new ArrayList<>();
    }
}
