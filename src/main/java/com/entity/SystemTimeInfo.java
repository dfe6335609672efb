/*
 * Plain holder for one long time value, with no methods or defaults.
 */
package com.entity;

/**
 * 获取服务器系统的时间的实体
 */
public class SystemTimeInfo {

    public long time;
}
