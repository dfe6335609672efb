/*
 * Holds a mutable title and count with nullable getters and setters. title starts as an empty
 * string and num as 0, but a setter can later make either null.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class DesignerNoteTypeEntity {
    @Nullable
    private String title = "";
    @Nullable
    private Integer num = 0;

    @Nullable
    public final Integer getNum() {
        return this.num;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setNum(@Nullable Integer num) {
        this.num = num;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
