/*
 * Holds one eagerly created INSTANCE; the private constructor prevents any other.
 */
package com.lorroro.base.utils;

import org.jetbrains.annotations.NotNull;

public final class Singleton {
    @NotNull
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
