/*
 * Callback for a chosen hot word, which passes the word, its position and an int type.
 */
package com.lorroro.m.ui.search.manager;

import org.jetbrains.annotations.NotNull;

public interface OnHotWordCHoosedListener {
    void onHotWordChosen(@NotNull String word, int position, int type);
}
