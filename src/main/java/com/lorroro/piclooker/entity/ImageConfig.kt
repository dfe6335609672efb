/*
 * Holds settings for showing a list of images, built with a fluent Builder whose setters store
 * their argument and return the same Builder; build() passes it to ImageConfig, which reads its
 * three values into read-only properties.
 */
package com.lorroro.piclooker.entity

import java.io.Serializable
import java.util.ArrayList

class ImageConfig constructor(builder: Builder) : Serializable {
    var builder: Builder
    /**
     * This list is the same object the Builder holds, so changes made to it show through both, but
     * later setter calls on the Builder leave these values unchanged.
     */
    val imageUrlList: MutableList<ImageEntity>? = builder.imageUrlList
    val showPosition: Int = builder.showPosition
    val downloadNoWaterMarkPermission: Boolean? = builder.downloadNoWaterMarkPermission

    init {
        this.builder = builder
    }

    class Builder : Serializable {
        /**
         * If a setter is never called, these defaults apply: an empty list, position 0 and
         * permission false.
         */
        var imageUrlList: MutableList<ImageEntity>? = ArrayList()
        var showPosition = 0
        var downloadNoWaterMarkPermission: Boolean? = false

        fun showPosition(showPosition: Int): Builder {
            this.showPosition = showPosition
            return this
        }

        fun imageUrlList(imageUrlList: MutableList<ImageEntity>?): Builder {
            this.imageUrlList = imageUrlList
            return this
        }

        fun downloadNoWaterMarkPermission(downloadNoWaterMarkPermission: Boolean?): Builder {
            this.downloadNoWaterMarkPermission = downloadNoWaterMarkPermission
            return this
        }

        fun build(): ImageConfig {
            return ImageConfig(this)
        }
    }
}
