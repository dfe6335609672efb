/*
 * Runtime parameter annotation naming the key GioInvocationHandler records the argument under,
 * read only as the first annotation.
 */
package com.lorroro.analysis.gio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GioParams {
    String value();
}
