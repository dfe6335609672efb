/*
 * Holds a single string field, package_link.
 */
package com.lorroro.m.entity;

public class HotPatchUrl {

    public String package_link;
}
