/*
 * Immutable pairing of a designer's user info with a card bean. Both are fixed at construction,
 * exposed through getters, and either one may be null.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class WaterFallDesigner {

    @Nullable
    private final HZUserInfo user_info;
    @Nullable
    private final WaterFallDesignerBean card;

    public WaterFallDesigner(@Nullable HZUserInfo user_info, @Nullable WaterFallDesignerBean card) {
        this.user_info = user_info;
        this.card = card;
    }

    @Nullable
    public final WaterFallDesignerBean getCard() {
        return this.card;
    }

    @Nullable
    public final HZUserInfo getUser_info() {
        return this.user_info;
    }
}
