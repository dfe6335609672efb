/*
 * Banner list response; id and from default to empty strings rather than null.
 */
package com.lorroro.m.entity;

import java.util.List;

public class BannerEntity extends BaseEntity {

    public List<BannerInfo> data;

    public class BannerInfo {
        public String id = "";//        ID
        public String from = "";
        public String banner;//        banner的链接
        public String link;
    }
}
