/*
 * Callback run by InitManager once startup initialization has finished.
 */
package com.lorroro.init

interface IInitListener {
    fun onInitialized()
}
