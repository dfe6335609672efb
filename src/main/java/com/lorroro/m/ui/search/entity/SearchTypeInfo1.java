/*
 * SearchTypeInfo subclass that adds a SpecialBrandInfo read from the "search_special" key.
 * SearchTypeInfo3 maps the same key to a user type, so the subclass chosen for parsing decides how
 * that key is read.
 */
package com.lorroro.m.ui.search.entity;

import android.os.Parcelable;

import com.entity.SearchTypeInfo;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SearchTypeInfo1 extends SearchTypeInfo implements Parcelable {
    @SerializedName("search_special")
    @Nullable
    private SpecialBrandInfo brand;

    @Nullable
    public final SpecialBrandInfo getBrand() {
        return this.brand;
    }

    public final void setBrand(@Nullable SpecialBrandInfo brand) {
        this.brand = brand;
    }
}
