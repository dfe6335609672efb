/*
 * Empty event class with no fields or constructor of its own.
 */
package com.lorroro.m.event;

public class DoSearchEvent {

}
