/*
 * Holds one tag placed on an image: a position, an aspect value, a name, icon, link, type, event
 * id and optional style. Values are set through the chained setters of Builder and copied into the
 * entity when build() constructs it, and both classes are Serializable.
 */
package com.lorroro.piclooker.entity

import java.io.Serializable

class ImageTagEntity(var builder: Builder) : Serializable {

    /**
     * Each field is copied from the builder once, during construction, so calling builder setters
     * afterwards does not change an entity that already exists.
     */
    var x: Float = builder.x
    var y: Float = builder.y
    var aspect: Int = builder.aspect   //比例
    var tagName: String = builder.tagName
    var tagIcon: String = builder.tagIcon
    var tagType: Int = builder.tagType
    /**
     * The builder's link() setter stores into its field line, which is read here.
     */
    var link: String = builder.line
    var eventId: String = builder.eventId
    var tagStyleType: TagStyleType? = builder.tagStyleType

    companion object {

        /**
         * Codes for tagType; nothing checks tagType against them, and the builder default of 0
         * matches none of them.
         */
        const val TAG_ADMIN = 12 // 管理者tag
        const val TAG_BRAND = 13//品牌
        const val TAG_WIKI = 15//wiki
        const val TAG_LOCATION = 16//地点
        const val TAG_SPACE = 17//空间
        const val TAG_ITEM = 18//关联用单品
        const val TAG_STORE = 23//品牌店铺
    }

    class Builder : Serializable {
        /**
         * -1.0f stays as the position when x() or y() is never called.
         */
        var x = -1.0f
        var y = -1.0f

        var tagName = ""
        var tagIcon = ""
        var line = ""
        var aspect = 0
        var tagType = 0
        var eventId = ""
        var tagStyleType: TagStyleType? = null

        fun x(x: Float): Builder {
            this.x = x
            return this
        }

        fun y(y: Float): Builder {
            this.y = y
            return this
        }


        fun tagName(tagName: String): Builder {
            this.tagName = tagName
            return this
        }

        fun tagIcon(tagIcon: String): Builder {
            this.tagIcon = tagIcon
            return this
        }

        fun link(line: String): Builder {
            this.line = line
            return this
        }

        fun aspect(aspect: Int): Builder {
            this.aspect = aspect
            return this
        }

        fun tagType(tagType: Int): Builder {
            this.tagType = tagType
            return this
        }

        fun eventId(eventId: String): Builder {
            this.eventId = eventId
            return this
        }

        fun tagStyleType(tagStyleType: TagStyleType): Builder {
            this.tagStyleType = tagStyleType
            return this
        }

        /**
         * Creates a new entity on each call, so one builder can give several entities with the
         * same values.
         */
        fun build(): ImageTagEntity? {
            return ImageTagEntity(this)
        }
    }

}
