/*
 * Plain mutable holder for seven int rights values, each read and written through its own final
 * getter and setter pair.
 */
package com.lorroro.account.core;

public final class UserRights {

    /**
     * Every right_code field starts at 0 when an instance is created, so a right that was never
     * set reads back as 0.
     */
    private int right_code_303;

    private int right_code_401;
    private int right_code_402;
    private int right_code_404;

    private int right_code_503;

    private int right_code_504;

    private int right_code_601;

    public final int getRight_code_303() {
        return this.right_code_303;
    }

    /**
     * Stores the argument directly into right_code_303; the parameter name differs from the field,
     * but no conversion or check is applied.
     */
    public final void setRight_code_303(int error_modification_before_publish) {
        this.right_code_303 = error_modification_before_publish;
    }

    public final int getRight_code_401() {
        return this.right_code_401;
    }

    public final void setRight_code_401(int right_code_401) {
        this.right_code_401 = right_code_401;
    }

    public final int getRight_code_402() {
        return this.right_code_402;
    }

    public final void setRight_code_402(int right_code_402) {
        this.right_code_402 = right_code_402;
    }

    public final int getRight_code_404() {
        return this.right_code_404;
    }

    public final void setRight_code_404(int right_code_404) {
        this.right_code_404 = right_code_404;
    }

    public final int getRight_code_503() {
        return this.right_code_503;
    }

    public final void setRight_code_503(int right_code_503) {
        this.right_code_503 = right_code_503;
    }

    public final int getRight_code_504() {
        return this.right_code_504;
    }

    /**
     * Stores the argument directly into right_code_504, unchanged, whatever the parameter is
     * called.
     */
    public final void setRight_code_504(int error_modification_after_publish) {
        this.right_code_504 = error_modification_after_publish;
    }

    public final int getRight_code_601() {
        return this.right_code_601;
    }

    public final void setRight_code_601(int right_code_601) {
        this.right_code_601 = right_code_601;
    }
}
