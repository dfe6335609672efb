/*
 * Marks a function with a string value that stays readable through reflection at runtime.
 */
package com.utils.aop.analysis

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnaEvent(val value: String)
