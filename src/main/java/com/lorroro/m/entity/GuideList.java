/*
 * One page of LiveGuideInfo rows, with is_over defaulting to 0.
 */
package com.lorroro.m.entity;

import java.util.List;

public class GuideList {

    public List<LiveGuideInfo> rows;
    public int is_over = 0;
}
