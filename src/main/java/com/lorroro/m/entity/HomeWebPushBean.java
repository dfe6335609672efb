/*
 * Holds two AlertPhotoInfo cover banners, adm_cover_banner and event_cover_banner.
 */
package com.lorroro.m.entity;

public class HomeWebPushBean {

    public AlertPhotoInfo adm_cover_banner;
    public AlertPhotoInfo event_cover_banner;
}
