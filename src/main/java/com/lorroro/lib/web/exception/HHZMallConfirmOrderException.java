/*
 * Final unchecked HhzException subtype whose only payload is an optional message string.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class HHZMallConfirmOrderException extends HhzException {
    public HHZMallConfirmOrderException(@Nullable String message) {
        super(message);
    }
}
