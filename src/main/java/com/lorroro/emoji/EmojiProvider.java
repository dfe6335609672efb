package com.lorroro.emoji;

import androidx.annotation.NonNull;

/**
 * EmojiProvider is a class which provides all the emoji categories.
 *
 * @see EmojiCategory an interface to implement new EmojiCategory categories.
 */
public interface EmojiProvider {

    /**
     * Returns the emoji categories, each wrapping a few emojis.
     */
    @NonNull
    EmojiCategory[] getCategories();

    /**
     * Returns the names of the emoji categories.
     */
    String[] getCategoryNames();

}
