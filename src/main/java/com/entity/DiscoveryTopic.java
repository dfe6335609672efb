/*
 * Groups a list of BannerQuestion rows with a title and two status values; rows starts as an empty
 * list rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryTopic {
    public int is_over;
    public String title;
    public String have_result;
    public List<BannerQuestion> rows = new ArrayList<>();
}
