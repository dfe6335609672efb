/*
 * Holds a single server time value, a timestamp in seconds.
 */
package com.lorroro.m.entity;

public class SystemTimeInfo {
    /**
     * 时间戳，单位/s
     */
    public long time;
}
