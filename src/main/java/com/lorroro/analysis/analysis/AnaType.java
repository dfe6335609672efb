/*
 * Runtime annotation allowed on methods and parameters; the invocation handler reads it only from
 * the method, as the event type, and uses an empty string when it is absent.
 */
package com.lorroro.analysis.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface AnaType {
    String value();
}
