/*
 * Top-level helpers that write, read and remove single values in a Preferences DataStore supplied
 * by HHZDataStoreCore. Every helper first resolves the context from appContextRef and the store
 * from getDataStore2, and quietly does nothing, or returns the default, when either is null. The
 * asynchronous variants launch on HHZDataStoreCore.coroutineScope and hand results to callbacks on
 * Dispatchers.Main, while the Sync variants block the calling thread with runBlocking. Writes
 * choose a typed key from the runtime type of the value through putValue, and reads choose it from
 * the reified type of the default through readValue, so a key should be read with a default of the
 * same type it was written with.
 */
package com.lorroro.lib.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * 资料 更新key-value
 *
 * @param key
 * @param value
 */
fun <V> setKV(key: String, value: V) {
    // The call returns before the write happens, so a read issued right after it may still see the
    // old value.
    HHZDataStoreCore.coroutineScope.launch {
        // A missing context or store drops the write with no error reported to the caller.
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        // edit runs the transform on a mutable copy and persists it as one update, and putValue
        // only mutates that copy.
        dataStore.edit { settings ->
            putValue(value, settings, key)
        }
    }
}


/**
 * 同步的方法 更新key-value，会阻塞当前线程直到写入完成，业务尽量不要使用
 *
 * @param key
 * @param value
 */
fun <V> setKVSync(key: String, value: V) {
    // The caller's thread waits until edit has persisted, which can stall the UI if it is called
    // from the main thread.
    runBlocking {

        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@runBlocking null
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@runBlocking null
        dataStore.edit { settings ->
            putValue(value, settings, key)
        }


    }
}

/**
 * Needed because putValue has no branch for Set<String>.
 */
fun setStringSetKV(key: String, value: Set<String>) {
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        dataStore.edit { settings ->
            settings.set(stringSetPreferencesKey(key), value)
        }
    }
}

/**
 * 写入数据的具体实现
 *
 * @param value
 * @param preferences
 * @param key
 */
private fun <V> putValue(value: V, preferences: MutablePreferences, key: String) {
    // Values of any other type match no branch and are silently not written, for example a Short,
    // because a boxed Short is not an Int.
    when (value) {
        is Int -> preferences.set(intPreferencesKey(key), value)
        is Double -> preferences.set(doublePreferencesKey(key), value)
        is String -> preferences.set(stringPreferencesKey(key), value)
        is Boolean -> preferences.set(booleanPreferencesKey(key), value)
        is Float -> preferences.set(floatPreferencesKey(key), value)
        is Long -> preferences.set(longPreferencesKey(key), value)
    }
}

/**
 * 读取数据的具体实现
 *
 * @param preferences
 * @param key
 * @param normalValue 读不到时的默认值
 * @return
 */
inline fun <reified V : Any> readValue(
    preferences: Preferences,
    key: String,
    normalValue: V
): V {
    try {
        // The key type comes from the reified V, so readValue(p, "age", 0) looks up
        // intPreferencesKey("age") and returns 0 when it is absent.
        return when (V::class) {
            Int::class -> preferences[intPreferencesKey(key)] ?: normalValue
            Double::class -> preferences[doublePreferencesKey(key)] ?: normalValue
            String::class -> preferences[stringPreferencesKey(key)] ?: normalValue
            Boolean::class -> preferences[booleanPreferencesKey(key)] ?: normalValue
            Float::class -> preferences[floatPreferencesKey(key)] ?: normalValue
            Long::class -> preferences[longPreferencesKey(key)] ?: normalValue
            else -> {
                // This is a plain Exception, so it passes the ClassCastException handler below
                // unchanged.
                throw Exception("调用getKV()时传入的normalValue类型不匹配，请传入基本类型")
            }
        } as V
    } catch (e: ClassCastException) {
        // Reached when the value stored under this name has a different type from the default, for
        // example a Long stored and then read with an Int default.
        throw Exception("DataStore中存储的类型与传入的默认值类型不匹配，导致类型转换异常")
    }
}


/**
 * 异步的方式读取KV
 *
 * @param key
 * @param normalValue  默认值，用于 DataStore没有存储对应value
 * @param function
 */
inline fun <reified V : Any> getKV(
    key: String,
    normalValue: V,
    crossinline function: (value: V) -> Unit
) {
    // The function is inline with a reified V, so readValue can see the concrete type inside the
    // coroutine.
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore: DataStore<Preferences> =
            HHZDataStoreCore.getDataStore2(appContext) ?: return@launch

        // 如果异常
        val exceptionFlow = dataStore.data.catch { exception ->
            if (exception is IOException) {
                //发送一个空的 Preferences
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }

        // first takes one snapshot and stops collecting, so the callback fires once and not on
        // later changes.
        val preferences = exceptionFlow.first()

        val result: V = readValue(preferences, key, normalValue)
        // The callback is invoked on the main thread. If readValue throws, the callback is never
        // reached.
        withContext(Dispatchers.Main) {
            function(result)
        }

    }
}


/**
 * 同步方式读取KV，会阻塞当前线程直到读取完成，业务尽量不要使用
 *
 * @param key
 * @param normalValue   默认值，用于 DataStore没有存储对应value
 * @return
 */
inline fun <reified V : Any> getKVSync(key: String, normalValue: V): V {
    // Stays normalValue when the context or the store is unavailable, because the block then
    // returns early.
    var result: V = normalValue
    runBlocking {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@runBlocking
        val dataStore: DataStore<Preferences> =
            HHZDataStoreCore.getDataStore2(appContext) ?: return@runBlocking
        // 如果异常
        val exceptionFlow = dataStore.data.catch { exception ->
            if (exception is IOException) {
                //发送一个空的 Preferences
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        val preferences = exceptionFlow.first()
        result = readValue(preferences, key, normalValue)
    }
    return result
}


fun getStringSetKV(key: String, function: (value: Set<String>?) -> Unit) {
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        // The result is null when the key is absent, and the callback must handle that case.
        val result: Set<String>? = dataStore.data.first()[stringSetPreferencesKey(key)]
        withContext(Dispatchers.Main) {
            function(result)
        }
    }
}


/***
 * 同时获取多个String类型
 * @param keys ["key1", "key2"]
 * @param function (keyValueMap: HashMap<String, String>) -> Unit
 */
fun getStringsKV(keys: Array<String>, function: (keyValueMap: HashMap<String, String>) -> Unit) {
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        val preferences = dataStore.data.first()
        val keyValueMap = hashMapOf<String, String>()
        // Absent keys are stored as an empty string, so each distinct key gets an entry in the
        // map.
        keys.forEach { k ->
            preferences[stringPreferencesKey(k)]?.let { v ->
                keyValueMap[k] = v
            } ?: run {
                keyValueMap[k] = ""
            }
        }
        // The callback fires only when the map has one entry per array element. Repeated keys
        // shrink the map, for example ["a","a"] gives a map of size 1, and then the callback is
        // never called.
        if (keys.size == keyValueMap.size) {
            // This is a child launch in the same scope that switches to the main thread for the
            // callback.
            launch(Dispatchers.Main) {
                function(keyValueMap)
            }
        }
    }


}


/**
 * 移除指定key-value
 *
 * @param key
 */
fun removeKV(key: String) {
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        dataStore.edit { preferences ->
            //分类型判断，存在时才移除
            if (preferences.contains(intPreferencesKey(key))) {
                preferences.remove(intPreferencesKey(key))
            }
            if (preferences.contains(doublePreferencesKey(key))) {
                preferences.remove(doublePreferencesKey(key))
            }
            if (preferences.contains(stringPreferencesKey(key))) {
                preferences.remove(stringPreferencesKey(key))
            }
            if (preferences.contains(booleanPreferencesKey(key))) {
                preferences.remove(booleanPreferencesKey(key))
            }
            if (preferences.contains(floatPreferencesKey(key))) {
                preferences.remove(floatPreferencesKey(key))
            }
            if (preferences.contains(longPreferencesKey(key))) {
                preferences.remove(longPreferencesKey(key))
            }
        }
    }

}

/**
 * 移除指定key-value, 并传入对应的类型
 *
 * @param key
 * @param type
 */
fun <T> removeKV(key: String, type: Class<T>) {
    // type is compared with the Kotlin classes' .java forms, which are the primitive classes for
    // Int, Double, Boolean, Float and Long. Any other Class matches no branch and leaves the store
    // unchanged.
    HHZDataStoreCore.coroutineScope.launch {
        val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
        val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
        dataStore.edit { preferences ->
            when (type) {
                Int::class.java -> {
                    preferences.remove(intPreferencesKey(key))
                }
                Double::class.java -> {
                    preferences.remove(doublePreferencesKey(key))
                }
                String::class.java -> {
                    preferences.remove(stringPreferencesKey(key))
                }
                Boolean::class.java -> {
                    preferences.remove(booleanPreferencesKey(key))
                }
                Float::class.java -> {
                    preferences.remove(floatPreferencesKey(key))
                }
                Long::class.java -> {
                    preferences.remove(longPreferencesKey(key))
                }
            }
        }
    }

}
