/*
 * Holds an int is_over and a BannerGuide list as package-private fields, reachable directly only
 * within this package.
 */
package com.lorroro.m.ui.bean;

import java.util.List;

public class SearchGuideList {

    int is_over;
    List<BannerGuide> current_guide;

}
