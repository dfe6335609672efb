/*
 * Holds the feed layout choice read from JSON key ab_type, defaulting to double row.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 信息流推荐样式
 */
public class FeedRecommendStyle {

    public static final int SINGLE_ROW = 1;
    public static final int DOUBLE_ROW = 2;

    @SerializedName("ab_type")
    public int abType = DOUBLE_ROW;
}
