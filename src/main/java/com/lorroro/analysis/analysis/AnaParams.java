/*
 * Runtime parameter annotation naming the key under which the argument's string form is recorded
 * in the analysis params and JSON payload.
 */
package com.lorroro.analysis.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AnaParams {
    String value();
}
