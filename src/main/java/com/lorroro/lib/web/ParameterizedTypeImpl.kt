/*
 * Describes a parameterized type from a raw class plus type arguments, for code that needs a full
 * generic Type at runtime.
 */
package com.lorroro.lib.web

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 实现ParameterizedType接口，用于获取对象的泛型类型。
 * 例如getActualTypeArguments得到实现类的泛型，getRawType获得泛型接口。
 */
class ParameterizedTypeImpl(private val raw: Class<*>, types: Array<Type?>?) : ParameterizedType {

    private val typeArguments: Array<Type?> //此处特别注意泛型的写法


    init {
        if (types != null) {
            typeArguments = types
        } else {
            // A null types array becomes an empty one, so callers never get null type arguments.
            typeArguments = arrayOfNulls(0)
        }

    }

    override fun getActualTypeArguments(): Array<Type?> = typeArguments

    override fun getRawType(): Type = raw

    override fun getOwnerType(): Type? = null
}
