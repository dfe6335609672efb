/*
 * Callbacks for a row click with its position, and for a plain view click.
 */
package com.lorroro.m.ui.homepage.house;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnItemClickListener {
    void onItemClick(@NotNull View view, int position);

    void onViewClick(@NotNull View view);
}
