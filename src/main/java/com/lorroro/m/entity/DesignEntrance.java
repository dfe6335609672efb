/*
 * Bundles a list of designer user entries with a DesignersOther block of title, more, city and tag
 * strings.
 */
package com.lorroro.m.entity;

import java.util.List;

public class DesignEntrance {//全站热门设计师

    public static class DesignersOther {
        public String title;
        public String more;
        public String city;
        public List<String> tag;
    }

    public List<HZUserInfo> list;
    public DesignersOther other;
}
