/*
 * A process-wide entry point that turns a key, or a class name when the key is empty, into an
 * Observable from one shared EventBusCore. The clazz argument only supplies a name and the type T,
 * and nothing checks event types at runtime.
 */
package com.lorroro.base.eventbus

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object HHZEventBus {
    /**
     * Created on first use; every call shares this core and its maps.
     */
    private val core by lazy {
        EventBusCore()
    }

    /**
     * 获取Class Type的事件Type的事件套装,捕获粘性/非粘性事件 观察 Event的子类
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmOverloads
    fun <T : Event> observeClassWith(clazz: Class<T>, singleEvent: Boolean = false): Observable<T> {
        // Keying by clazz.name gives each Event subclass its own channel.
        return observeKeyClassWith<T>(clazz.name, clazz, singleEvent)
    }

    /**
     * 获取KEY的事件套装,捕获粘性/非粘性事件 观察 任何类型的事件
     */
    @JvmStatic
    @JvmOverloads
    fun observeKeyWith(key: String, singleEvent: Boolean = false): Observable<Any> {
        return observeKeyClassWith(key, Any::class.java, singleEvent)
    }

    /**
     * 获取Class Type的事件Type的事件套装,捕获非粘性事件 观察 Event的子类
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Event> observeClass(clazz: Class<T>): Observable<T> {
        return observeClassWith(clazz, false)
    }

    /**
     * 获取KEY的事件套装,捕获非粘性事件 观察 任何类型的事件
     */
    @JvmStatic
    @JvmOverloads
    fun observeKey(key: String): Observable<Any> {
        return observeKeyWith(key, false)
    }

    /**
     * 获取KEY的事件套装,捕获非粘性事件 观察 任何类型的事件
     */
    @JvmStatic
    @JvmOverloads
    fun <T> observeKeyClass(key: String, clazz: Class<T>): Observable<T> {
        return observeKeyClassWith(key, clazz, false)
    }

    /**
     * 获取KEY的事件套装,捕获粘性/非粘性事件 观察 任何类型的事件
     */
    @JvmStatic
    @JvmOverloads
    fun <T> observeKeyClassWith(key: String, clazz: Class<T>, singleEvent: Boolean = false): Observable<T> {
        var callKey = key
        // An empty key falls back to clazz.name, while a non-empty key is used as given even when
        // clazz is passed.
        if (key.isEmpty()) {
            if (clazz.name.isNotEmpty()) {
                //用clazz的类名作为key
                callKey = clazz.name
            }
        }
        if (callKey.isEmpty()) {
            throw Exception("key或者clazz必须有一个不为空")
        }
        // The same callKey with singleEvent true and with false gives two separate flows.
        return core.obtainObservable(callKey, singleEvent)
    }

}
