/*
 * Non-final unchecked HhzException subtype that only carries an optional message.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public class RequestEntityTooLargeException extends HhzException {
    public RequestEntityTooLargeException(@Nullable String message) {
        super(message);
    }
}
