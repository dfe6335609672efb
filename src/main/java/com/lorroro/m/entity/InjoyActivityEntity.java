/*
 * Wraps InjoyActivityInfo as data on BaseEntity.
 */
package com.lorroro.m.entity;

public class InjoyActivityEntity extends BaseEntity {

    public InjoyActivityInfo data;
}
