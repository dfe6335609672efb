/*
 * SearchTypeInfo subclass that reads "search_special" as a SpecialUserInfo. The field is null when
 * the key is missing or holds JSON null.
 */
package com.lorroro.m.ui.search.entity;

import com.entity.SearchTypeInfo;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SearchTypeInfo3 extends SearchTypeInfo {
    @SerializedName("search_special")
    @Nullable
    private SpecialUserInfo user;

    @Nullable
    public final SpecialUserInfo getUser() {
        return this.user;
    }

    public final void setUser(@Nullable SpecialUserInfo user) {
        this.user = user;
    }
}
