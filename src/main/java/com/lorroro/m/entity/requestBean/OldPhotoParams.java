/*
 * Holds paged query parameters, defaulting to page 1, 30 items per page and excludeArticle 0.
 */
package com.lorroro.m.entity.requestBean;

public class OldPhotoParams {
    public String activity_id;
    public int excludeArticle = 0;
    public int page = 1;
    public int limit = 30;
}
