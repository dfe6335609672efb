/*
 * Final unchecked HhzException subtype, built from a message alone or from a message plus an
 * optional cause.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class GuestExpired extends HhzException {
    public GuestExpired(@Nullable String message) {
        super(message);
    }

    public GuestExpired(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
