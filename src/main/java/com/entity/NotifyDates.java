/*
 * Holds a list of long date values; the list is created empty in the constructor, so callers can
 * add to it without checking for null.
 */
package com.entity;

import java.util.ArrayList;

public class NotifyDates {
    public ArrayList<Long> dates;

    public NotifyDates() {
        dates = new ArrayList<>();
    }

}
