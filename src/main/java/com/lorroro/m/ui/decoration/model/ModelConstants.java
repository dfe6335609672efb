/*
 * Holds shared keys and small integers for the decoration model code as static finals, plus a
 * single INSTANCE that can be reached the way a Kotlin object is.
 */
package com.lorroro.m.ui.decoration.model;

import org.jetbrains.annotations.NotNull;

public final class ModelConstants {

    @NotNull
    public static final String ARGUMENTS_UID_KEY = "arguments_uid";

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 1;

    public static final int PAGE_SIZE = 20;

    public static final int VALUE_SIX = 6;

    public static final int VALUE_FIVE = 5;

    public static final int VALUE_EIGHT = 8;

    @NotNull
    public static final String CONSTRUCTION_ID_KEY = "intent_flag_params_construction_id";

    /**
     * The private constructor below keeps this the only instance.
     */
    @NotNull
    public static final ModelConstants INSTANCE = new ModelConstants();

    private ModelConstants() {
    }
}
