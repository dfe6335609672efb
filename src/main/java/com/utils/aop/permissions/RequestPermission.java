/*
 * Retained at runtime for reflection; permissions must be given, while requestCode is 0 when
 * omitted.
 */
package com.utils.aop.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要先申请权限才执行的方法
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestPermission {
    String[] permissions();

    int requestCode() default 0;
}
