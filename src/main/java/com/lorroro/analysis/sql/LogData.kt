/*
 * Wraps a list of event log rows as one batch.
 */
package com.lorroro.analysis.sql

class LogData(
    val events: List<EventLog>
)
