/*
 * One page of fans, with an end flag, a new-fans count and a next_id string.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FanGroupEntity {
    public List<HZUserInfo> fans_list;
    public int is_over;
    public int new_fans;
    public String next_id;
}
