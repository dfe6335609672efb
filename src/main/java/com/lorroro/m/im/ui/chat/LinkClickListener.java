/*
 * Callback that reports a tapped link's URL, which may be null.
 */
package com.lorroro.m.im.ui.chat;

import org.jetbrains.annotations.Nullable;

public interface LinkClickListener {
    boolean onLinkClick(@Nullable String url);
}
