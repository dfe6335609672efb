/*
 * Pairs a user's profile with that user's stat info.
 */
package com.lorroro.m.entity;

import com.entity.StatInfo;

public class SearchUserInfo {
    public StatInfo stat_info;
    public HZUserInfo user_info;
}
