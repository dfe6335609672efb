package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view of the nested web fragment layout; a NestedScrollWebView.
 */
public class NestedScrollWebView2 extends NestedScrollWebView {

    public NestedScrollWebView2(Context context) {
        super(context);
    }

    public NestedScrollWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
