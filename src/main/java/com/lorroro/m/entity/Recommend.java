/*
 * Groups recommendation sections under a title. Each section is a list, and the constructor starts
 * every list empty so that a freshly built object has no null lists.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;
import java.util.List;

public class Recommend {
    public String recommend_title;
    public List<DiscoveryInfo> article_list;
    public List<DiscoveryInfo> blank_list;
    public List<BannerActivity> activity;
    public List<BannerQuestion> question;
    public List<TopicListInfo> topic;

    public Recommend() {
        article_list = new ArrayList<DiscoveryInfo>();
        blank_list = new ArrayList<DiscoveryInfo>();
        activity = new ArrayList<BannerActivity>();
        question = new ArrayList<>();
        topic = new ArrayList<>();
    }

}
