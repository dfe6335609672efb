/*
 * Wraps the EventLog rows that upload hands to LogReporter as one report.
 */
package com.lorroro.analysis.log

class LogData(
    val events: List<EventLog>
)
