/*
 * Public-field holder for a visitor id and an int value named showWalkThrougn.
 */
package com.entity;

public class VisitorInfo {
    public int showWalkThrougn;
    public String vid;
}
