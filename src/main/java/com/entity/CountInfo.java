/*
 * Holds two public int counts, n and follow_msg.
 */
package com.entity;

public class CountInfo {
    public int n;
    public int follow_msg;
}
