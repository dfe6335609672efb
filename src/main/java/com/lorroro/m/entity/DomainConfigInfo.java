/*
 * Maps string keys to DomainNameInfo entries of ten string fields and a DomainKey holding one app
 * key value. The keys sit in a TreeMap, so iteration follows natural String order.
 */
package com.lorroro.m.entity;

import java.util.TreeMap;

public class DomainConfigInfo {

    public TreeMap<String, DomainNameInfo> domainConfig = new TreeMap<>();

    public static class DomainNameInfo {
        public String api;
        public String yapi;
        public String fapi;
        public String capi;
        public String mh5;
        public String strack;
        public String slog;
        public String th5;
        public String tapi;
        public String upload;
        public DomainKey key;

        public static class DomainKey {
            public String EASEMOB_APPKEY_VALUE;
        }
    }
}
