/*
 * Plain holder for an id, a keyword and a search type, all strings.
 */
package com.lorroro.m.entity;

public class ExperienceEnter {

    // id
    public String id;

    // 关键字
    public String keyword;

    // 搜索类型
    public String search_type;

}
