package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

/**
 * A toast whose text the caller gives in full (the server's "rear" text), without a message prefix.
 */
public final class HhzNewToastException extends HhzException {
    public HhzNewToastException(@Nullable String message) {
        super(message);
    }
}
