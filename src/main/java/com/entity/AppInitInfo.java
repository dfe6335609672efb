/*
 * Holds a VisitorInfo and a SystemTimeInfo as two public fields, with no behavior.
 */
package com.entity;

public class AppInitInfo {
    public VisitorInfo visitorInfo;
    public SystemTimeInfo systemTimeInfo;
}
