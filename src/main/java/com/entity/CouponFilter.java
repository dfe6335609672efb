/*
 * Holds one coupon filter group: a type string such as the TYPE_ values, plus its list of Filter
 * options. The setters return this so a group can be built in a chain, e.g. new
 * CouponFilter().setType(TYPE_BRAND).setList(filters).
 */
package com.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class CouponFilter {

    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_CATEGIRY = "category";
    public static final String TYPE_PRICE = "price_range";
    public String type_desc;//品牌，类目，价格
    @Expose
    public String type;//后台定义的类别，品牌：brand；类目：category 价格：price_range
    @Expose
    public List<Filter> list = new ArrayList<>();

    public CouponFilter setList(List<Filter> list) {
        this.list = list;
        return this;
    }

    public CouponFilter setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Sets the type_desc field despite the parameter's shorter name.
     */
    public CouponFilter setType_des(String type_des) {
        this.type_desc = type_des;
        return this;
    }


    /**
     * A single option. Under the same Gson setting only id and title are serialized, and its
     * setters chain the same way.
     */
    public static class Filter {
        @Expose
        public String id;//id
        @Expose
        public String title;//名字
        public String type_des;//区分类别
        public String type;//区分类别
        public boolean isSeclet;//是否选中

        public Filter setId(String id) {
            this.id = id;
            return this;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Filter setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
