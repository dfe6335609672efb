/*
 * Holds an address tip and an address string, plus a list of goods that each carry SKU, cover,
 * title and shipping-time data. The tip and the list both start non-null.
 */
package com.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU地址接口返回
 */

public class AcceptBigGoodsEntity {
    public AcceptInfo address_tipinfo = new AcceptInfo();
    public String address_info;
    public List<AcceptBigGoodsInfo> furnishing_goods_list = new ArrayList<>();

    public static class AcceptBigGoodsInfo {
        public String goods_id;
        public String cover_img;
        public String title;
        public String sku_desc;
        public ShipTimeInfo ship_time;
        /**
         * If Gson is built to exclude fields without the Expose annotation, only sku_id, suffix_id
         * and receipt_time are kept for each goods item.
         */
        @Expose
        public String sku_id;
        @Expose
        public String suffix_id;
        @Expose
        public String receipt_time;
    }

}
