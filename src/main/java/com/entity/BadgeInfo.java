/*
 * Holds a badge wall as groups of badges plus a list of rule entries, each a title and content.
 */
package com.entity;

import java.util.List;

/**
 * 类描述：实体：勋章牆
 */

public class BadgeInfo {
    public List<BadgeList> badge_list;
    public List<BadgeRule> badge_rule;

    /**
     * 勋章规则
     */
    public static class BadgeRule {
        public String title;
        public String content;
    }
}
