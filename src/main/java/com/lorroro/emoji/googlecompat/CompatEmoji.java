package com.lorroro.emoji.googlecompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.lorroro.emoji.entity.Emoji;

/**
 * CompatEmoji is represents an Emoji which lists or views can show.
 */
public final class CompatEmoji extends Emoji {

    /**
     * Constructor.
     * <p>
     * 表情的unicode
     *
     * @param unicode Emoji's Unicode.
     */
    public CompatEmoji(String name, int unicode) {
        // A resource of -1 means no image resource, so the emoji is drawn only from its Unicode
        // text.
        super(name, unicode, -1);
    }

    @NonNull
    @Override
    public Drawable getDrawable(@NonNull final Context context) {
        return new EmojiDrawable(getUnicode());
    }

}
