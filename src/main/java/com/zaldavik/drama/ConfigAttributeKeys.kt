package com.zaldavik.drama

import kotlin.reflect.typeOf

/** Key of the request attribute that holds the request's config values by their keys. */
object ConfigAttributeKeys {
    @JvmField
    val configsKey = AttributeKey<MutableMap<Any, Any>>("configs", TypeInfo(MutableMap::class, typeOf<MutableMap<Any, Any>>()))
}
