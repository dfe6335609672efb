/*
 * Final unchecked HhzException subtype that only carries an optional message.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class HHZMallOrderClosedException extends HhzException {

    public HHZMallOrderClosedException(@Nullable String message) {
        super(message);
    }
}
