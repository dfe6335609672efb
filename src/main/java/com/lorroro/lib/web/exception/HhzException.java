/*
 * Unchecked base class that only forwards an optional message and cause to RuntimeException, so
 * subclasses need no throws clause.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public class HhzException extends RuntimeException {
    public HhzException(@Nullable String message) {
        super(message);
    }

    public HhzException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
