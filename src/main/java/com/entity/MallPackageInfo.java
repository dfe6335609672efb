/*
 * Plain holder of strings for one package's order reference, cover image and acceptance details.
 */
package com.entity;

public class MallPackageInfo {
    public String cover_img;
    public String order_no;
    public String package_id;
    public String accept_station;
    public String accept_time;
}
