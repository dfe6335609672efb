/*
 * Common response fields: a message string and an integer code.
 */
package com.lorroro.m.entity;

public class BaseEntity {
    public String msg;
    public int code;
}
