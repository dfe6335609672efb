/*
 * Enumerates four designer kinds, each holding a fixed int from 1 to 4 in declaration order, which
 * getValue() returns.
 */
package com.lorroro.account.core.type;

public enum DesignerType {
    NDIVIDUAL(1),

    DESIGN_ORGANIZATION(2),

    DESIGN_ORGANIZATION_DESIGNER(3),

    DESIGN_ORGANIZATION_SUB(4);

    private final int value;

    DesignerType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
