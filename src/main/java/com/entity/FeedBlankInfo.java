/*
 * Feed card with a type code, author, blank details, counter and share data.
 */
package com.entity;

public class FeedBlankInfo {
    public int type;
    public HZUserInfo user_info;
    public BlankInfoDetail blank_info;
    public PhotoDeedInfo counter;
    public ApiShareInfo share_info;
}
