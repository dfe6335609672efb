/*
 * Plain holder for one page of rows, with paging and user data.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleAndBlankInfoList {

    public String total;
    public int is_over;
    public HZUserInfo user_info;
    public List<DiscoveryInfo> rows = new ArrayList<>();
}
