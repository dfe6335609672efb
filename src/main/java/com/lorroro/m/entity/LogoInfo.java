/*
 * Plain holder of six string fields for a logo entry, with no behaviour.
 */
package com.lorroro.m.entity;

public class LogoInfo {

    public String type;
    public String link;
    public String end_time;
    public String url;
    public String id;
    public String statSign;

}
