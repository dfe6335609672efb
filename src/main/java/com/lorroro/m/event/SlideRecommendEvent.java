/*
 * Carries a slide page number that stays zero until assigned after construction.
 */
package com.lorroro.m.event;

public class SlideRecommendEvent {
    public int slidePage;
}
