/*
 * Wraps a read-only list of DialogLog entries in the dialogs property.
 */
package com.lorroro.analysis.sql

class DialogData(val dialogs: List<DialogLog>)
