/*
 * Immutable click payload: six nullable values are fixed at construction and read back through
 * getters, with base_info nesting a BaseAnalysisParams object alongside the flat String fields.
 */
package com.lorroro.analysis.entity;

import org.jetbrains.annotations.Nullable;

public final class CtrAnalysisParams {
    @Nullable
    private final String type;

    @Nullable
    private final String statSign;
    @Nullable
    private final String show_id;
    @Nullable
    private final String c_id;
    /**
     * The only non-String field; it keeps the same reference the caller passed in.
     */
    @Nullable
    private final BaseAnalysisParams base_info;
    @Nullable
    private final String c_name;

    /**
     * Assigns each argument as given with no checks or defaults, so null is kept, and mixing up
     * the order of the five String parameters still compiles.
     */
    public CtrAnalysisParams(@Nullable String type,
                             @Nullable String statSign,
                             @Nullable String show_id,
                             @Nullable String c_id,
                             @Nullable BaseAnalysisParams base_info,
                             @Nullable String c_name) {

        this.type = type;
        this.statSign = statSign;
        this.show_id = show_id;
        this.c_id = c_id;
        this.base_info = base_info;
        this.c_name = c_name;
    }

    @Nullable
    public final BaseAnalysisParams getBase_info() {
        return this.base_info;
    }

    @Nullable
    public final String getC_id() {
        return this.c_id;
    }

    @Nullable
    public final String getC_name() {
        return this.c_name;
    }

    @Nullable
    public final String getShow_id() {
        return this.show_id;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }
}
