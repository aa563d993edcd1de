package com.zaldavik.drama

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The type of a value: its class and, when known, its full Kotlin type.
 */
data class TypeInfo(val type: KClass<*>, val kotlinType: KType?)
