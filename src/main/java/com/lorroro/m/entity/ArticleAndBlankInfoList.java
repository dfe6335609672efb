/*
 * One page of discovery rows with an is_over flag, a total stored as text and a user's info.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleAndBlankInfoList {
    public int is_over;
    public String total;
    public HZUserInfo user_info;
    public List<DiscoveryInfo> rows = new ArrayList<>();
}
