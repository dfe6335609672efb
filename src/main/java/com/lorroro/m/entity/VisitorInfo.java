/*
 * Holds a visitor id and an int flag, with no behaviour.
 */
package com.lorroro.m.entity;

public class VisitorInfo {
	public String vid;
	public int showWalkThrougn;
}
