/*
 * Holds a list of LiveGuideInfo rows and an is_over int that defaults to 0.
 */
package com.lorroro.m.ui.bean;

import java.util.List;

public class GuideList {
    public int is_over = 0;
    public List<LiveGuideInfo> rows;
}
