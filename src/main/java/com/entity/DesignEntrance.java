/*
 * Holds two lists of HZUserInfo and an optional DesignersOther block with title, more, city, an
 * int intention value and string tags. Both lists start empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DesignEntrance {

    public List<HZUserInfo> list = new ArrayList<>();

    public List<HZUserInfo> recommend_designers = new ArrayList<>();

    public DesignersOther other;

    public static class DesignersOther {

        public String title;

        public String more;

        public String city;

        public int is_has_intention;

        public List<String> tag;
    }
}
