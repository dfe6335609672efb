/*
 * Event carrying one image path string in a public field that can be changed.
 */
package com.lorroro.m.event;

public class ImagePathEvent {
    public String imagePath;

    public ImagePathEvent(String imgPath) {
        this.imagePath = imgPath;
    }
}
