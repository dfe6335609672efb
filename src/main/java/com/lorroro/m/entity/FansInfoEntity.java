/*
 * One page of users in rows, with an is_over flag and a feed_index int.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FansInfoEntity {
    public int is_over;
    public int feed_index;
    public List<HZUserInfo> rows;
}
