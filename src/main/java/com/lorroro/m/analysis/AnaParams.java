/*
 * Names the key under which AnalysisProxy sends a parameter's toString value; null or empty values
 * are left out.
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
public @interface AnaParams {


    /**
     * 参数名
     *
     * @return value
     */
    String value();

}
