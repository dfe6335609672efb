/*
 * Keeps objects of @Mappable classes in step. Objects are grouped under keys made of a mapping
 * space plus the primary-key value, and binding one object copies its @MappableKey fields into
 * every other object under the same keys. The companion's register, bind and listener calls only
 * queue tasks on one low-priority executor thread, so those tasks touch the shared bindings map
 * and class-info cache one at a time. Bound objects and listeners are held weakly, and each bound
 * object's listeners are notified on the main thread after a copy.
 */
package com.lorroro.vmmapping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.MappableKey
import com.lorroro.vmmapping.annotation.PrimaryKey
import java.lang.reflect.Field
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ModelCenter {

    private fun submitRegister(an: Any, container: WeakContainer) {
        executor.submit(ModelRegisterTask(an, container))
    }

    private fun submitNotify(an: Any, listener: OnDataChangeListener) {
        executor.submit(NotifyTask(an, listener))
    }

    @Throws(IllegalAccessException::class)
    fun buildKey(prefix: String, t: Any): Any {

        var primaryKeyField: Field? = if (classInfoCache.containsKey(t.javaClass)) classInfoCache[t.javaClass]!!.primaryKeyField
        else null
        if (primaryKeyField == null)
            t.javaClass.declaredFields.forEach {
                if (it.isAnnotationPresent(PrimaryKey::class.java)) {
                    it.isAccessible = true
                    primaryKeyField = it
                }
            }
        return prefix + primaryKeyField?.get(t)
    }

    /**
     * For each bound object, reads its field whose mappable key equals the adapter's current
     * value. When that value is non-null, the adapter is set to initValue(getKey(), or that value
     * if getKey() is null, and the value). A null adapter, or a class without that key, changes
     * nothing.
     */
    @Throws(IllegalAccessException::class)
    fun updateBindings(container: WeakHashMap<Any, WeakContainer>, mappingAdapter: MappingAdapter<Any>?) {
        container.forEach {
            val result = getClassInfo(it.key)
            mappingAdapter?.apply {
                val mappableKeyValue = result?.mappableKeys?.get(getValue())?.get(it.key)

                if (mappableKeyValue != null)
                    setValue(initValue(getKey() ?: mappableKeyValue, mappableKeyValue))
            }
        }
    }

    fun getClassInfo(t: Any): CacheClassInfo? {

        return if (classInfoCache.containsKey(t.javaClass)) classInfoCache[t.javaClass]!!
        else t.javaClass.getAnnotation(Mappable::class.java)!!.let {
            return createCacheInfo(t.javaClass, it.mappingSpaces)
        }
    }

    /**
     * A map empties once its weakly held objects are collected; its entry is then dropped, so
     * callers get null rather than an empty map.
     */
    fun getBindingsFor(key: Any): WeakHashMap<Any, WeakContainer>? {
        bindings[key]?.let { if (it.isEmpty()) bindings.remove(key) }
        return bindings[key]
    }

    fun copyFields(from: Any, fromInfo: CacheClassInfo?, to: Any, mappingAdapter: MappingAdapter<Any>?) {
        from.javaClass.declaredFields.forEach {
            if (it.isAnnotationPresent(MappableKey::class.java)) {
                it.isAccessible = true
                val mappableKey = it.getAnnotation(MappableKey::class.java) as MappableKey

                if (fromInfo!!.mappableKeys.containsKey(mappableKey.value)) {
                    val fromField = fromInfo.mappableKeys[mappableKey.value]

                    // For the adapter's key, the adapter's value replaces the source field, unless
                    // that value is null.
                    val fromValue = if (mappableKey.value == mappingAdapter?.getKey()) mappingAdapter?.getValue()
                            ?: it.get(from)
                    else it.get(from)
                    fromField?.let { mapField ->
                        try {
                            mapField.set(to, fromValue)
                        } catch (e: Exception) {
                            throw IllegalStateException("type of ${it.name} ${it.type} in ${from.javaClass} does not match the key ${mappableKey.value} ${mapField.type} in ${to.javaClass}")
                        }
                    }
                }
            }
        }
    }

    fun cleanupEmpty() {

        // only sweep when the number of bindings crosses into another block of 100
        val prevBucket = sizeBucket
        // Growing from 199 to 200 bindings moves the bucket from 1 to 2 and triggers a sweep.
        // Growth within 200 to 299 does not trigger one, and neither does the first call below
        // 100.
        sizeBucket = bindings.size / 100
        if (prevBucket == sizeBucket)
            return

        val it = bindings.iterator()
        while (it.hasNext()) {
            if (it.next().value.size == 0)
                it.remove()
        }
    }

    private fun createCacheInfo(clazz: Class<*>, mappingSpaces: Array<String>): CacheClassInfo {
        val result = CacheClassInfo(clazz, mappingSpaces)
        clazz.declaredFields.forEach {
            if (it.isAnnotationPresent(MappableKey::class.java)) {
                it.isAccessible = true
                (it.getAnnotation(MappableKey::class.java) as MappableKey).let { mappableKey ->
                    result.mappableKeys.putAll(mapOf(mappableKey.value to it))
                }
            }
            if (it.isAnnotationPresent(PrimaryKey::class.java)) {
                it.isAccessible = true
                result.primaryKeyField = it
            }
        }
        classInfoCache[clazz] = result
        return result
    }

    class ModelRegisterTask(private val target: Any, private val container: WeakContainer) : Runnable {
        override fun run() {
            try {
                if (!target.javaClass.isAnnotationPresent(Mappable::class.java)) {
                    throw IllegalArgumentException("the ${target.javaClass} has XGViewModel must have a Mappable Annotation")
                }
                val classInfo = getInstance().getClassInfo(target) ?: return
                for (space in classInfo.mappingSpaces) {
                    val fullKey = space + classInfo.primaryKeyField?.get(target)
                    getInstance().cleanupEmpty()
                    if (bindings.containsKey(fullKey)) {
                        val prev = bindings[fullKey]?.put(target, container)
                        prev?.let { existing ->
                            existing.listeners.forEach {
                                container.listeners.add(it)
                            }
                        }
                        prev?.listeners?.clear()
                    } else
                        bindings[fullKey] = WeakHashMap<Any, WeakContainer>().apply { put(target, container) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class ModelBindTask(private val target: Any, private val adapter: MappingAdapter<Any>?) : Runnable {
        override fun run() {
            try {
                if (!target.javaClass.isAnnotationPresent(Mappable::class.java))
                    return
                target.javaClass.getAnnotation(Mappable::class.java)!!.apply {
                    for (space in mappingSpaces) {
                        val spacedKey = getInstance().buildKey(space, target)
                        getInstance().getBindingsFor(spacedKey)?.apply {
                            adapter?.let {
                                getInstance().updateBindings(this, it)
                            }
                            for ((o, container) in this) {
                                getInstance().getClassInfo(o).let { bindTo ->
                                    getInstance().copyFields(target, bindTo, o, adapter)
                                    container?.notifyListeners(o)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the listener from the target's container under each of its keys. A key where the
     * target is not bound is left alone.
     */
    class NotifyTask(private val target: Any, private val listener: OnDataChangeListener) : Runnable {
        override fun run() {
            try {
                if (!target.javaClass.isAnnotationPresent(Mappable::class.java))
                    throw IllegalArgumentException("the ${target.javaClass} has XGViewModel must have a Mappable Annotation")

                val classInfo = getInstance().getClassInfo(target) ?: return

                for (space in classInfo.mappingSpaces) {
                    val allKey = space + classInfo.primaryKeyField?.get(target)

                    getInstance().cleanupEmpty()

                    if (bindings.containsKey(allKey))
                        (bindings[allKey] as Map<Any?, WeakContainer>?)?.get(target)?.also { v ->
                            v.removeListener(listener)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * Holds the bindings count divided by 100, as of the last cleanupEmpty call.
         */
        private var sizeBucket = 0
        private val instance = ModelCenter()
        private val bindings = HashMap<Any, WeakHashMap<Any, WeakContainer>>()
        private val classInfoCache = HashMap<Class<*>, CacheClassInfo>()

        /**
         * One worker thread runs the queued tasks in submit order, so they never overlap on
         * bindings or classInfoCache.
         */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor {
            val t = Thread(it)
            t.priority = Thread.MIN_PRIORITY
            t.name = "AcmeModelCenter"
            t
        }

        fun getInstance(): ModelCenter {
            return instance
        }


        @JvmStatic
        fun register(target: Any) {
            getInstance().submitRegister(target, WeakContainer())
        }

        @JvmStatic
        fun unregister(t: Any?) {
            t?.let {
                // Callers pass a fresh copy after changing its counts; like bind, this pushes them
                // to the copies bound under the same key.
                bind(it, null)
            }

        }

        @JvmStatic
        fun bind(receiveObj: Any, mappingAdapter: MappingAdapter<Any>?) {
            executor.submit(ModelBindTask(receiveObj, mappingAdapter))
        }

        @JvmStatic
        fun addListener(t: Any?, listener: OnDataChangeListener?) {
            val modelContainer = WeakContainer().apply {
                addListener(listener)
            }
            getInstance().submitRegister(t as Any, modelContainer)
        }

        @JvmStatic
        fun removeListener(t: Any?, listener: OnDataChangeListener?) {
            val modelCenter = getInstance()
            val target = t as Any
            listener?.let {
                modelCenter.submitNotify(target, it)
            }
        }
    }
}
