/*
 * Extends SpannableStringBuilder with a helper that attaches each span in a list to one shared
 * range, using the same flags for all.
 */
package com.lorroro.m.ui.publish.blankArticle.utils;

import android.text.SpannableStringBuilder;

import com.lorroro.m.entity.BlankStyleEntity;

import java.util.List;

public class MutiTextSpan extends SpannableStringBuilder {

  public void setMultiSpans(List<Object> spans, int start, int end, int flags) {
    for (Object spanitem : spans) {
      setSpan(spanitem, start, end, flags);
    }
  }


  public void makeStyle(BlankStyleEntity style) {
    int style_type = style.style_type;
  }


}
