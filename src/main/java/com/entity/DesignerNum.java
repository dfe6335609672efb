package com.entity;

/**
 * 设计师的数目
 */
public class DesignerNum {
    /**
     * 设计师数目
     */
    public int num;
}
