/*
 * Plain holder for one calendar insert's status code and event id.
 */
package com.lorroro.m.utils.calendar;

public class CalendarResult {
    public int status;
    public long eventId;
}
