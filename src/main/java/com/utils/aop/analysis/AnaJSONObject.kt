/*
 * Marks a parameter with no value, and the mark stays readable at runtime.
 */
package com.utils.aop.analysis

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnaJSONObject()
