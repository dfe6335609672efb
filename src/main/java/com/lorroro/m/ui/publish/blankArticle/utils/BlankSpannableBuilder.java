/*
 * SpannableStringBuilder with a helper that attaches every span object in a list over one shared
 * start, end and flag set.
 */
package com.lorroro.m.ui.publish.blankArticle.utils;

import android.text.SpannableStringBuilder;

import com.entity.BlankStyleEntity;

import java.util.List;

public class BlankSpannableBuilder extends SpannableStringBuilder {

    public void applyStyle(BlankStyleEntity style) {
        int styleType = style.style_type;
    }

    public void applySpans(List<Object> styles, int start, int end, int flags) {
        for (Object style : styles) {
            this.setSpan(style, start, end, flags);
        }
    }

}
