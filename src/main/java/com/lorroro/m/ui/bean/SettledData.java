/*
 * Holds a SearchDefaultBean of default strings, two lists of type/value pairs (suggestType and
 * complainType) and two ints. The three object fields are private behind getters and setters.
 * re_common_set and feed_count_interval_time are public and are left out of toString. The nested
 * classes are plain holders with their own toString.
 */
package com.lorroro.m.ui.bean;

import java.util.List;

public class SettledData {
    /**
     * These have no initializers, so each stays null until its setter runs. The getters return the
     * stored reference itself.
     */
    private SearchDefaultBean searchDefault;
    private List<TypeBean> suggestType;
    private List<TypeBean> complainType;

    /**
     * Unassigned, these public ints are 0.
     */
    public int re_common_set;
    public int feed_count_interval_time;

    public SearchDefaultBean getSearchDefault() {
        return searchDefault;
    }

    public void setSearchDefault(SearchDefaultBean searchDefault) {
        this.searchDefault = searchDefault;
    }

    public List<TypeBean> getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(List<TypeBean> suggestType) {
        this.suggestType = suggestType;
    }

    public List<TypeBean> getComplainType() {
        return complainType;
    }

    public void setComplainType(List<TypeBean> complainType) {
        this.complainType = complainType;
    }


    @Override
    public String toString() {
        return "SettledData{" +
                "searchDefault=" + searchDefault +
                ", suggestType=" + suggestType +
                ", complainType=" + complainType +
                '}';
    }

    /**
     * Holds five private default strings, with accessors for some of them.
     */
    public static class SearchDefaultBean {

        private String tagPhoto_brand;
        private String tagPhoto_product;
        private String tagPhoto_buyway;
        private String search;
        private String search_tag;

        public String getTagPhoto_brand() {
            return tagPhoto_brand;
        }

        public void setTagPhoto_brand(String tagPhoto_brand) {
            this.tagPhoto_brand = tagPhoto_brand;
        }

        public String getTagPhoto_buyway() {
            return tagPhoto_buyway;
        }

        public String getTagPhoto_product() {
            return tagPhoto_product;
        }

        public void setTagPhoto_product(String tagPhoto_product) {
            this.tagPhoto_product = tagPhoto_product;
        }

        public String getSearch() {
            return search;
        }

        public String getSearch_tag() {
            return search_tag;
        }

        public void setSearch(String search) {
            this.search = search;
        }


        /**
         * Prints only tagPhoto_brand, tagPhoto_product and search of the five fields.
         */
        @Override
        public String toString() {
            return "SearchDefaultBean{" +
                    "tagPhoto_brand='" + tagPhoto_brand + '\'' +
                    ", tagPhoto_product='" + tagPhoto_product + '\'' +
                    ", search='" + search + '\'' +
                    '}';
        }
    }

    /**
     * A type/value string pair, used as the element type of suggestType and complainType. Both
     * fields are null until their setters run.
     */
    public static class TypeBean {

        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "TypeBean{" +
                    "type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
