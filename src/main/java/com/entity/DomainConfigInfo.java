/*
 * Maps a config key to a set of host strings for the app's services. The TreeMap keeps its entries
 * sorted by key and starts empty, not null.
 */
package com.entity;

import java.util.TreeMap;

public class DomainConfigInfo {

    public TreeMap<String, DomainNameInfo> domain_config = new TreeMap<>();

    public static class DomainNameInfo {

        public String capi;  // 客户端
        public String mh5;
        public String tapi;
        public String uni;
        public String slog;  //数据统计
        public String yapi;
        public String upload;
        public String uploadAvatar;  //上传图片
        public String strack;
        public String fapi;
        public String th5;
        public String im;  //环信
        public String im_port;  //环信端口
        public String imapi;
        public String imapi_port;  //imapi端口
        public String api;
        /**
         * Nested holder for a single key string; it is null when no key object is present.
         */
        public DomainKey key;

        public static class DomainKey{
            public String EASEMOB_APPKEY_VALUE;
        }
    }
}
