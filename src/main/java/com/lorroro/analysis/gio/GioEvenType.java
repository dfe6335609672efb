/*
 * Runtime method annotation whose value GioInvocationHandler uses as the event type, replacing any
 * event_type or type argument.
 */
package com.lorroro.analysis.gio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GioEvenType {
    String value();
}
