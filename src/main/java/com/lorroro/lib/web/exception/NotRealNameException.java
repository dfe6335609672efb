/*
 * Final unchecked HhzException subtype holding only an optional message.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class NotRealNameException extends HhzException {
    public NotRealNameException(@Nullable String msg) {
        super(msg);
    }
}
