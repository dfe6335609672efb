/*
 * Enumerates four brand levels, each bound to a fixed int from 1 to 4 in declaration order, read
 * through getValue().
 */
package com.lorroro.account.core.type;

public enum BrandType {
    AUTHENTICATE_END(1),

    AUTHENTICATE(2),

    CHOICENESS(3),

    SUPER(4);

    private final int value;

    BrandType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
