/*
 * Guide list response: BannerGuide items plus one BannerArticle.
 */
package com.lorroro.m.entity;

import com.entity.BannerArticle;
import com.entity.BannerGuide;

import java.util.ArrayList;

public class GuideListEntity extends BaseEntity{

    public GuidesInfo data;

    public static class GuidesInfo{

        public ArrayList<BannerGuide> guide_list;
        public BannerArticle article;
    }

}
