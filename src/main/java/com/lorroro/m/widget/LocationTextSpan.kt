/*
 * A separate ForegroundColorSpan subclass, so its spans can be looked up by this type apart from
 * other colour spans.
 */
package com.lorroro.m.widget

import android.text.style.ForegroundColorSpan

class LocationTextSpan(color: Int) : ForegroundColorSpan(color)
