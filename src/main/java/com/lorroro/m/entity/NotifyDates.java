/*
 * Holds a list of Long date values, which is empty by default.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class NotifyDates {
    public ArrayList<Long> dates = new ArrayList<>();

}
