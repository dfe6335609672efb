/*
 * Plain record of an id, a keyword and a search-type string.
 */
package com.entity;

public class ExperienceEnter {
    public String id;
    public String keyword;
    public String search_type;
}
