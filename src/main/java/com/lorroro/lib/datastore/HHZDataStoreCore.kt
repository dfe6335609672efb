package com.lorroro.lib.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object HHZDataStoreCore {
    /**
     * Weak, so the store never keeps a Context alive; once it is cleared, the proxy getters return
     * their defaults.
     */
    var appContextRef: WeakReference<Context>? = null

    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(CoroutineName("Coroutine-HHZDataStoreCore") + Dispatchers.IO)
    }

    // Migrates the old "hzhu" SharedPreferences into the DataStore on first access
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "hhz_preferences",
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "hzhu")) }
    )

    /**
     * Must run before any proxy read, or reads return defaults.
     */
    fun setContext(ctx: Context) {
        appContextRef = WeakReference(ctx)
    }

    /**
     * The store of the app's preferences, for callers outside this object.
     */
    fun getDataStore2(context: Context): DataStore<Preferences>? = context.dataStore
}
