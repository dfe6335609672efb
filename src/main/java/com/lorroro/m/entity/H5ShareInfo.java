/*
 * Share data from a web page: the share content, the target id and the target type.
 */
package com.lorroro.m.entity;

public class H5ShareInfo {
    public ApiShareInfo shareInfo;
    public String share_id;
    public String share_type;   // "user;group;photo;diary;house;article"
}
