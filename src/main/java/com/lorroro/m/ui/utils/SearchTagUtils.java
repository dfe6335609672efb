/*
 * Holds search filter values as public strings that all default to empty, so readers never see
 * null unless someone assigns it.
 */
package com.lorroro.m.ui.utils;

public class SearchTagUtils {
    public static class SearchInfos {
        public String provinc = "";
        public String province_title = "";
        public String size_min = "";
        public String size_max = "";
        public String size_title = "";
        public String room = "";
        public String othertyp = "";
    }
}
