package com.entity;

/**
 * A plain holder for a keyword and a user type. It is not Parcelable.
 */
public class LookPhotoEntity {

    /**
     * keyword : 关键字
     * user_type : 用户类型
     */

    public String keyword;
    public String user_type;
}
