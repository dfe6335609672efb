/*
 * Wraps a PhotoTag list behind a getter and setter. The field has no initializer, so it is null
 * until set.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.PhotoTag;

import java.util.List;

public class ImageList {
    private List<PhotoTag> img_tags;

    public List<PhotoTag> getImg_tags() {
        return img_tags;
    }

    public void setImg_tags(List<PhotoTag> img_tags) {
        this.img_tags = img_tags;
    }
}
