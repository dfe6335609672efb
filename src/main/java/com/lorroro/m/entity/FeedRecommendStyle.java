/*
 * Carries a layout choice, abType, that stays 1 unless the JSON key ab_type sets another value.
 */
package com.lorroro.m.entity;

import com.google.gson.annotations.SerializedName;

public class FeedRecommendStyle {


    //为1时为展示样式一，
    //为2时为展示样式二
    //默认为1
    @SerializedName("ab_type")
    public int abType = 1;
    public static final int SINGLE_ROW = 1;
    public static final int DOUBLE_ROW = 2;
}
