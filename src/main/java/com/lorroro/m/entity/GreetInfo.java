/*
 * A greeting entry: a title, background image url, font color and jump link.
 */
package com.lorroro.m.entity;

public class GreetInfo {

    public String id;               //": "1",
    public String title;
    public String background_url;
    public String color;            //": "#ffffff", //字体颜色
    public String link;             //": ""         //跳转地址
}
