/*
 * A uid and list of strings for debugging.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class DebugInfo {
    // 用于调试
    public String uid;
    public ArrayList<String> items = new ArrayList<>();
}
