/*
 * Groups two AlertPhotoInfo cover banners; both stay null until set.
 */
package com.entity;

/**
 * @Description 活动组装数据
 */
public class HomeWebPushBean {

    public AlertPhotoInfo event_cover_banner;
    public AlertPhotoInfo adm_cover_banner;

}
