/*
 * Tags a function or parameter with a string, and the tag is kept for runtime reflection.
 */
package com.utils.aop.analysis

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnaType(val value: String)
