/*
 * Groups an ApiShareInfo with a share id and a share type, both stored as strings.
 */
package com.entity;

public class H5ShareInfo {
    public ApiShareInfo shareInfo;
    public String share_id;
    public String share_type;
}
