/*
 * Plain public-field holder describing one user action on an object.
 */
package com.entity;

/**
 * 用户行为请求接口封装
 */

public class BehaviorActionGioInfo {
    public String objType;
    public String objId;
    public int isFavorited;
    public int position;
    public String statSign;//统计标识 记录是哪一个主页的内容

}
