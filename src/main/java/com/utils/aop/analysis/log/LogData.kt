/*
 * Wraps a mutable list of EventLog rows into one LogData object.
 */
package com.utils.aop.analysis.log

class LogData (val events:MutableList<EventLog>)
