/*
 * Home header data: a ContentInfo list, initialised empty so it is non-null by default, and a
 * greeting.
 */
package com.entity;

import java.util.ArrayList;

public class HomeHeadInfo {
    public ArrayList<ContentInfo> list = new ArrayList<>();
    public GreetInfo greet_info;
}
