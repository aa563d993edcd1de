package com.zaldavik.drama

import kotlin.reflect.typeOf

/** Makes a request attribute key of the given name (ConfigValueProvider kind 15: the saved-body key). */
object AttributeKeys {
    @JvmStatic
    fun create(name: String): AttributeKey<Any> = AttributeKey(name, TypeInfo(Any::class, typeOf<Any>()))
}
