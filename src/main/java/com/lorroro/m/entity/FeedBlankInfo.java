/*
 * Feed item wrapping blank info with counters, author, share data and an int type.
 */
package com.lorroro.m.entity;

public class FeedBlankInfo {
    public PhotoDeedInfo counter;
    public BlankInfoDetail blank_info;
    public HZUserInfo user_info;
    public ApiShareInfo share_info;
    public int type;
}
