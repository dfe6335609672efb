/*
 * Holds reflection results for one mapped class: its primary-key field, each mappable key's field,
 * and the spaces whose names prefix the class's binding keys.
 */
package com.lorroro.vmmapping

import java.lang.reflect.Field

class CacheClassInfo(var clazz: Class<*>?, var mappingSpaces: Array<String>) {

    var primaryKeyField: Field? = null
    val mappableKeys: HashMap<String, Field> = HashMap()
    override fun toString(): String {
        return "CacheClassInfo(primaryKeyField=$primaryKeyField, mappableKeys=$mappableKeys, clazzKey=$clazz, mappingSpaces=${mappingSpaces.contentToString()})"
    }


}
