package com.lorroro.m.ui.decoration.diary.wikisDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Senders and readers must use these same constants so the key strings match exactly.
 */
public final class WikisDialogConstants {

    // The trailing space is part of the key.
    @NotNull
    public static final String STAGE_ID_KEY = "STAGE_ID ";

    @NotNull
    public static final String DIARY_ID_KEY = "DIARY_ID";

    @NotNull
    public static final String FROM_TYPE_KEY = "FROM_TYPE";

}
