/*
 * Maps eight user kinds to int codes through getValue(); the codes run 0 to 6 in declaration
 * order, then jump to 11 for STORE.
 */
package com.lorroro.account.core.type;

public enum UserType {
    ORDINARY(0),
    BRAND(1),
    DESIGNER(2),
    V_AUTHENTICATE(3),
    DESIGNER_UNCERTIFIED(4),
    V_AUTHENTICATE_ORGANIZATIONAL(5),
    DECORATION_COMPANY(6),
    STORE(11);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
