/*
 * A coupon filter group: a type key (one of the three TYPE_ constants), its description and the
 * selectable options. The setters return this so a group can be built in one chain, such as new
 * CouponFilter().setType(TYPE_BRAND).setType_des(desc).setList(filters).
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class CouponFilter {

    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_CATEGIRY = "category";
    public static final String TYPE_PRICE = "price_range";

    public String type;
    public String type_desc;
    public List<Filter> list = new ArrayList<>();

    public CouponFilter setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Writes the type_desc field despite the shorter parameter name.
     */
    public CouponFilter setType_des(String type_des) {
        this.type_desc = type_des;
        return this;
    }
    /**
     * Replaces the default empty list; passing null leaves list null.
     */
    public CouponFilter setList(List<Filter> list){
        this.list = list;
        return this;
    }

    /**
     * Only id and title have chained setters; type, type_des and isSeclet are set directly as
     * fields.
     */
    public static class Filter{
        public String id;
        public String title;
        public String type;
        public String type_des;
        public boolean isSeclet;

        public String getId() {
            return id;
        }

        public Filter setId(String  id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Filter setTitle(String  title) {
            this.title = title;
            return this;
        }
    }
}
