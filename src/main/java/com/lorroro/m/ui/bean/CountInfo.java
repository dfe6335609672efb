/*
 * Wraps a single int count, n, with no other state.
 */
package com.lorroro.m.ui.bean;

public class CountInfo {
    public int n;
}
