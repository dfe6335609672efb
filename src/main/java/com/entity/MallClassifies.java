/*
 * Plain holder of a classification's id, title and icon strings.
 */
package com.entity;

public class MallClassifies {
    public String id;
    public String title;
    public String icon;

}
