/*
 * Pairs user info with badge data: the badge hung on display and the full badge list.
 */
package com.entity;

import java.util.List;

public class BadgeManagerInfo {

    public HZUserInfo user_info;
    public BadgeManager badge_info;

    public static class BadgeManager {
        public Badge hang_badge;
        public List<Badge> badge_list;
    }
}
