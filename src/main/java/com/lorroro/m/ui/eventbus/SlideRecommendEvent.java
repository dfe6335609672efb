/*
 * Event carrying one public page number, slidePage, which callers read and write directly.
 */
package com.lorroro.m.ui.eventbus;

public class SlideRecommendEvent {
    public int slidePage;
}
