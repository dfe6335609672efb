/*
 * Plain holder with one public string field, package_link.
 */
package com.entity;

public class HotPatchUrl {
    public String package_link; //热修复patch包下载地址
}
