/*
 * Pairs an integer style type with an optional BlankStyleEntity; getType and setType read and
 * write style_type, and style stays null when the one-argument constructor is used.
 */
package com.lorroro.m.ui.publish.blankArticle.listener;

import com.entity.BlankStyleEntity;

public class BlankStyleHolder {
    public int style_type;
    public BlankStyleEntity style;

    public BlankStyleHolder(int style_type) {
        this.style_type = style_type;
    }

    public BlankStyleHolder(int style_type, BlankStyleEntity style) {
        this.style_type = style_type;
        this.style = style;
    }

    public BlankStyleEntity getStyle() {
        return style;
    }

    public void setStyle(BlankStyleEntity style) {
        this.style = style;
    }

    public int getType() {
        return style_type;
    }

    public void setType(int style_type) {
        this.style_type = style_type;
    }
}
