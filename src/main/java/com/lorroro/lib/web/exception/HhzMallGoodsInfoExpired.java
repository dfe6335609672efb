/*
 * Final unchecked HhzException subtype that only carries an optional message.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class HhzMallGoodsInfoExpired extends HhzException {
    public HhzMallGoodsInfoExpired(@Nullable String message) {
        super(message);
    }
}
