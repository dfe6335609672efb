/*
 * Plain holder of a user type and a search keyword, with no behaviour.
 */
package com.lorroro.m.entity;

public class LookPhotoEntity {

    public String user_type;//用户类型
    public String keyword;//搜索关键字
}
