/*
 * Stand-in for the desugar runtime's ThrowableExtension (added to APKs by the Android build's desugaring, not
 * published as a library): on this JVM Throwable has the member itself, so it is called directly.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
