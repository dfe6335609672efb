/*
 * Marks a parameter with a string value that stays readable through reflection at runtime.
 */
package com.utils.aop.analysis

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnaParams(val value: String)
