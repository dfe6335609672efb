/*
 * Runtime-visible method annotation whose value gives the event name that
 * AnalysisInvocationHandler reads when the annotated proxy method is called.
 */
package com.lorroro.analysis.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AnaEvent {
    String value();
}
