/*
 * Pairs a user's info with that user's badge wall data.
 */
package com.entity;

public class BadgeListInfo {

    public HZUserInfo user_info;
    public BadgeInfo badge_info;
}
