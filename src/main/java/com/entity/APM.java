/*
 * Immutable set of four int flags, all fixed by the constructor and read back through getters.
 * toString prints all four as name=value pairs.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;

public final class APM {
    private final int apm_open;
    private final int crash_open;
    private final int json_open;
    private final int matirx_open;

    /**
     * The argument order differs from the field order: matirx_open comes third and json_open comes
     * last. Callers must pass them in that order, or two flags are silently swapped.
     */
    public APM(int apm_open, int crash_open, int matirx_open, int json_open) {
        this.apm_open = apm_open;
        this.crash_open = crash_open;
        this.matirx_open = matirx_open;
        this.json_open = json_open;
    }

    public final int getApm_open() {
        return this.apm_open;
    }

    public final int getCrash_open() {
        return this.crash_open;
    }

    public final int getJson_open() {
        return this.json_open;
    }

    public final int getMatirx_open() {
        return this.matirx_open;
    }

    @NotNull
    public String toString() {
        return "APM(apm_open=" + this.apm_open + ", crash_open=" + this.crash_open + ", matirx_open=" + this.matirx_open + ", json_open=" + this.json_open + ")";
    }


}
