/*
 * A report record with defaults for every field: zero for type and timestamp, and empty for the
 * text fields.
 */
package com.lorroro.m.event

class ReportInfo constructor(val type: Int = 0, val timestamp: Long = 0, val title: String? = "", val content: String? = "")
