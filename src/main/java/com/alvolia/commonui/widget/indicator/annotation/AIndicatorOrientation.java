/*
 * Declares an annotation with no elements for fields and parameters. Its Java and Kotlin retention
 * are both SOURCE, so the compiler discards it and compiled classes never carry it.
 */
package com.alvolia.commonui.widget.indicator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD})
public @interface AIndicatorOrientation {
}
