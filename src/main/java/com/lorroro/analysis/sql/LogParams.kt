/*
 * Holds string details of a logged request, plus one numeric time.
 */
package com.lorroro.analysis.sql

class LogParams(
    val url: String,
    val params: String,
    val time: Long,
    val error_type: String,
    val desc: String,
    val size: String,
    val feedback_code: String,
    val success: String
)
