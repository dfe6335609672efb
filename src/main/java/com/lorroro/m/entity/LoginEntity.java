/*
 * Wraps the logged-in HZUserInfo as data.
 */
package com.lorroro.m.entity;

public class LoginEntity extends BaseEntity {

    private static final long serialVersionUID = 7339168510938179896L;
    public HZUserInfo data;
}
