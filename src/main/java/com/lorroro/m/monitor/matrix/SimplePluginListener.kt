/*
 * Receives one reported issue, flattened to type, tag, optional key and text.
 */
package com.lorroro.m.monitor.matrix

interface SimplePluginListener {
    fun onIssueReported(type: Int, tag: String, key: String?, content: String)
}
