/*
 * One page of LiveGuideInfo rows, with an is_over flag that defaults to 0.
 */
package com.entity;

import java.util.List;

public class GuideList {
    public int is_over = 0;
    public List<LiveGuideInfo> rows;
}
