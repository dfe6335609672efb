/*
 * Holds a name and an icon string behind getters and setters.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class DecorationService {
    /**
     * Both fields start as empty strings. The setters accept null, so either getter can return
     * null after a set.
     */
    @Nullable
    private String name= "";
    @Nullable
    private String icon= "";
    @Nullable
    public final String getName() {
        return this.name;
    }
    public final void setName(@Nullable String name) {
        this.name = name;
    }
    @Nullable
    public final String getIcon() {
        return this.icon;
    }
    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }
}
