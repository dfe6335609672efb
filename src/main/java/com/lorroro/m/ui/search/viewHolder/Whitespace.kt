/*
 * Replaces carriage returns, newlines and tabs with spaces, then trims.
 */
package com.lorroro.m.ui.search.viewHolder

fun String.flattenWhitespace(): String = replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
