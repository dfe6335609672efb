/*
 * Keeps one shared text string in a holder created on first request. clearInstance drops it, so
 * the next getOrCreateInstance returns a new holder with empty text.
 */
package com.lorroro.m.decorationTask

class TextHolder private constructor() {
    var text: String = ""
    companion object {
        private var instance: TextHolder? = null

        @JvmStatic
        fun clearInstance() {
            setInstance(null)
        }

        fun getInstance(): TextHolder? {
            return instance
        }

        fun setInstance(instance: TextHolder?) {
            this.instance = instance
        }

        @JvmStatic
        fun getOrCreateInstance(): TextHolder {
            if (getInstance() == null) {
                setInstance(TextHolder())
            }
            return getInstance() as TextHolder
        }
    }
}
