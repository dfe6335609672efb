package com.lorroro.m.ui.bean;

import java.util.List;

/**
 * img_tags has no initializer, so the getter returns null until set.
 */
public class ImageList {
    private List<ImageTag> img_tags;

    public List<ImageTag> getImg_tags() {
        return img_tags;
    }

    public void setImg_tags(List<ImageTag> img_tags) {
        this.img_tags = img_tags;
    }
}
