/*
 * Callback that receives a non-null DraweeSpanStringBuilder once its emoji spans have been
 * created.
 */
package com.lorroro.emoji.listeners;

import com.facebook.drawee.span.DraweeSpanStringBuilder;

import org.jetbrains.annotations.NotNull;

public interface OnSpanLoaderListener {
    /**
     * 创建完表情spans回调
     *
     * @param spanStringBuilder created spans
     */
    void onSpanLoaded(@NotNull DraweeSpanStringBuilder spanStringBuilder);
}
