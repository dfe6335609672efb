/*
 * Plain public-field holder for a tab index, a user id and a keyword.
 */
package com.entity;

public class UserTabInfo {
    public int tab;
    public  String uid;
    public String keyword;
}
