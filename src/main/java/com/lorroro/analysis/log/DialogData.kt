/*
 * Immutable wrapper around a list of DialogLog entries.
 */
package com.lorroro.analysis.log

class DialogData(
    /**
     * 日志数组
     */
    val dialogs: List<DialogLog>
)
