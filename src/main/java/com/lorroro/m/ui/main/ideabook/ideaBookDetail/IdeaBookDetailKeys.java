/*
 * Holds the string key used to pass an idea book's name.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail;

import org.jetbrains.annotations.NotNull;

public final class IdeaBookDetailKeys {

    @NotNull
    public static final String IDEA_BOOK_NAME = "ideaBook_name";
}
