/*
 * Immutable holder for a reserve card's name, description and main explanation, filled by Gson
 * from JSON and read through getters; any of the three may be null.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ReserveCardInfo {
    /**
     * Gson fills desc from the JSON key effective_text, so the Java name and the wire name differ
     * here.
     */
    @SerializedName("effective_text")
    @Nullable
    private final String desc;
    @SerializedName("name")
    @Nullable
    private final String name;
    @SerializedName("main_explain")
    @Nullable
    private final String main_explain;
    public ReserveCardInfo(@Nullable String name, @Nullable String desc, @Nullable String main_explain) {
        this.name = name;
        this.desc = desc;
        this.main_explain = main_explain;
    }

    @Nullable
    public final String getDesc() {
        return desc;
    }

    @Nullable
    public final String getMain_explain() {
        return main_explain;
    }

    @Nullable
    public final String getName() {
        return name;
    }
}
