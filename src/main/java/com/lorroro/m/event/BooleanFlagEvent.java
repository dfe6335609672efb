/*
 * Event carrying one boolean flag, false until it is assigned.
 */
package com.lorroro.m.event;

public class BooleanFlagEvent {
    public boolean flag;
}
