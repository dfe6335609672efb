/*
 * Reads typed preference values synchronously from the DataStore that HHZDataStoreCore exposes,
 * using the context held in its weak reference. Each getter returns its default when no context is
 * set or it has been collected. Otherwise it blocks the calling thread, takes one snapshot of the
 * store and looks up a key of the matching type. HHZDataStoreCore.setContext must run before any
 * getter can see stored values.
 */
package com.lorroro.lib.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class SharedPreferencesUtilProxy {

    fun getBoolean(key: String, element: Boolean = false): Boolean {
        HHZDataStoreCore.appContextRef?.get()?.let {
            var result = element
            // The lock on this instance serializes reads made through the same proxy, and
            // runBlocking holds the caller until the snapshot arrives, so a call on the main
            // thread stalls it.
            synchronized(this) {
                runBlocking {
                    // first() takes only the current snapshot and does not keep watching the
                    // store; an absent key gives null, so getBoolean("x") with nothing stored
                    // returns false.
                    val temp = with(HHZDataStoreCore) { it.dataStore }.data.first()[booleanPreferencesKey(key)]
                    result = temp ?: element
                }
            }
            return result
        }
        return element
    }

    /**
     * The annotation only declares the exception for Java callers; the body is the same as the
     * other getters.
     */
    @Throws(InterruptedException::class)
    fun getFloat(key: String, element: Float): Float {
        HHZDataStoreCore.appContextRef?.get()?.let {
            var result = element
            synchronized(this) {
                runBlocking {
                    val temp = with(HHZDataStoreCore) { it.dataStore }.data.first()[floatPreferencesKey(key)]
                    result = temp ?: element
                }
            }
            return result
        }
        return element
    }

    fun getInt(key: String, element: Int): Int {
        HHZDataStoreCore.appContextRef?.get()?.let {
            var result = element
            synchronized(this) {
                runBlocking {
                    val temp = with(HHZDataStoreCore) { it.dataStore }.data.first()[intPreferencesKey(key)]
                    result = temp ?: element
                }
            }
            return result
        }
        return element
    }

    fun getLong(key: String, element: Long): Long {
        HHZDataStoreCore.appContextRef?.get()?.let {
            var result = element
            synchronized(this) {
                runBlocking {
                    val temp = with(HHZDataStoreCore) { it.dataStore }.data.first()[longPreferencesKey(key)]
                    result = temp ?: element
                }
            }
            return result
        }
        return element
    }


    /**
     * Because element may be null, a missing key can return null here.
     */
    fun getString(key: String, element: String?): String? {
        HHZDataStoreCore.appContextRef?.get()?.let {
            var result = element
            synchronized(this) {
                runBlocking {
                    val temp = with(HHZDataStoreCore) { it.dataStore }.data.first()[stringPreferencesKey(key)]
                    result = temp ?: element
                }
            }
            return result
        }
        return element
    }


    fun <T> put(key: String, o: T) {
        setKV(key, o)
    }

    fun remove(key: String) {
        removeKV(key)
    }
}
