/*
 * Groups a list of ContentInfo items, starting empty, with a greeting block.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class HomeHeadInfo {
    public ArrayList<ContentInfo> list = new ArrayList<>();
    public GreetInfo greet_info;
}
