/*
 * Converts between kotlin.time.Duration and java.time.Duration by splitting the value into whole
 * seconds and a nanosecond remainder.
 */
package app.time

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * For example, 1.5 seconds gives inWholeSeconds 1 and a nanosecond component of 500000000, so
 * ofSeconds(1, 500000000).
 */
@SinceKotlin("1.6")
@OptIn(ExperimentalTime::class)
inline fun Duration.toJavaDuration(): java.time.Duration =
        java.time.Duration.ofSeconds(inWholeSeconds, toComponents { _, nanoseconds -> nanoseconds }.toLong())

/**
 * Converts this instance of Java [java.time.Duration] to the [Duration] value.
 */
@SinceKotlin("1.6")
@OptIn(ExperimentalTime::class)
inline fun java.time.Duration.toKotlinDuration(): Duration =
        seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
