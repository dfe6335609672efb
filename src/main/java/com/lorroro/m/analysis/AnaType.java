/*
 * Gives an event's type string, sent under the key type; AnalysisProxy reads it only from methods,
 * not from parameters.
 */
package com.lorroro.m.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface AnaType {


    /**
     * 事件类型
     *
     * @return value
     */
    String value();

}
