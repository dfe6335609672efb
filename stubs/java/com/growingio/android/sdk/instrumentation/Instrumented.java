/*
 * Stand-in for the GrowingIO agent's marker annotation (com.growingio.android:vds-android-agent); no registry
 * that this build reaches serves it. It marks methods that the agent's build plugin instrumented.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
