/*
 * Works as a set whose members are weakly held WeakHashMap keys, compared by equals, and ignores
 * null in add and remove. Iteration walks a snapshot list, so members can be added or removed
 * during a pass without disturbing it.
 */
package com.lorroro.vmmapping

import java.util.WeakHashMap

class WeakObserverSet<E> : Iterable<E> {

    private val map = WeakHashMap<E, Any>()

    // Dummy value to associate with an Object in the backing Map
    private val present = Any()


    override fun iterator(): Iterator<E> {
        val keys: MutableList<E> = ArrayList<E>()
        val keySet = map.keys
        for (key in keySet) {
            if (key != null) {
                keys.add(key)
            }
        }
        return keys.iterator()

    }

    fun add(e: E?) {
        if (e != null) {
            map[e] = present
        }
    }

    fun remove(e: E?) {
        if (e != null) {
            map.remove(e)
        }
    }


    fun clear() {
        map.clear()
    }
}
