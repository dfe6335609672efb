/*
 * Callback that receives the non-null ListFilterEvent for a chosen search type.
 */
package com.lorroro.m.widget;

import com.lorroro.m.event.ListFilterEvent;

import org.jetbrains.annotations.NotNull;

public interface OnSearchTypeClickListener {
    void onSearchTypeClick(@NotNull ListFilterEvent event);
}
