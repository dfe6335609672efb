/*
 * Non-final unchecked HhzException subtype that only carries an optional message.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public class BlockedUserException extends HhzException {
    public BlockedUserException(@Nullable String message) {
        super(message);
    }
}
