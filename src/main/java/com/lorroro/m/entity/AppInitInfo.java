/*
 * Holds the two pieces of startup data together: server time information and visitor information.
 */
package com.lorroro.m.entity;

/**
 * 该类封装App启动的基本信息
 */
public class AppInitInfo {
    public SystemTimeInfo systemTimeInfo;
    public VisitorInfo visitorInfo;
}
