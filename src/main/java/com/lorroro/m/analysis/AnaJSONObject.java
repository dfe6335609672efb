/*
 * Marks a JSONObject parameter whose keys AnalysisProxy copies, as strings, straight into the
 * event's parameters.
 */
package com.lorroro.m.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AnaJSONObject {
}
