/*
 * Plain holder for a greeting entry: id, title, colour, link and background image URL.
 */
package com.entity;

public class GreetInfo {

    public String id;
    public String title;
    public String color;
    public String link;
    public String background_url;
}
