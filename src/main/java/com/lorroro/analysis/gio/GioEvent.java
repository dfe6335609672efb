/*
 * Read reflectively by GioInvocationHandler, its value becomes the event name and replaces any
 * argument keyed "event".
 */
package com.lorroro.analysis.gio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gio 事件注解
 * 使用方式 @GioEvent("xxxx")
 */
@Target({ElementType.METHOD})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GioEvent {
    String value();
}
