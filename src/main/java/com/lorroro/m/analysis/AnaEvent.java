/*
 * Marks a tracking-interface method with the event name that AnalysisProxy reads at runtime and
 * sends; methods without it are rejected.
 */
package com.lorroro.m.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AnaEvent {


    /**
     * 事件名称
     *
     * @return name
     */
    String value();

}
