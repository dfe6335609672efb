/*
 * Wraps one HZUserInfo as data on BaseEntity.
 */
package com.lorroro.m.entity;

public class HZUserEntity extends BaseEntity {


    private static final long serialVersionUID = -1470967972095720595L;
    public HZUserInfo data;
}
