/*
 * Groups what a brand zone record holds: a BrandZoneInfo header, share data, and a list of
 * ItemBannerInfo entries in adv. BrandZoneInfo keeps the brand's owner, name, logo, background,
 * description and counters, and holds flags such as is_brand as ints.
 */
package com.entity;

import java.util.List;

public class BrandZoneEntity {
    public BrandZoneInfo info;
    public ApiShareInfo share;
    public List<ItemBannerInfo> adv;

    public static class BrandZoneInfo {
        public String id;
        public String uid;
        public String nick;

        /**
         * 品牌名称
         */
        public String name;
        public String logo;

        /**
         * 品牌家族背景
         */
        public String background;

        /**
         * 品牌家族描述
         */
        public String descript;


        /**
         * 品牌讨论号
         */
        public String discuss_num;

        /**
         * 关注人数，人气值
         */
        public int attention_num;

        /**
         * 是否是品牌官方账号
         */
        public int is_brand;

        /**
         * 展示类型
         */
        public int show_type;
    }

    public static class BrandZoneAdvInfo {

        public String id;
        public String nick;
        public int sort;
        public String title;
        public String link_url;
    }


}
