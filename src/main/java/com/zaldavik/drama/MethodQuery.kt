package com.zaldavik.drama

/**
 * The method filter of [ReflectionUtils.findMethods], as [MethodLookup] passes it: a
 * [ConfigHolder2] whose fields hold the filter. A fresh one matches every declared and public
 * method of the class.
 */
typealias MethodQuery = ConfigHolder2

/** Matching methods passed over before the first one is taken. */
val ConfigHolder2.skip: Int get() = index

/** Whether the methods of the superclasses count too, up to [superclassDepth] levels. */
val ConfigHolder2.includeInherited: Boolean get() = ready

val ConfigHolder2.superclassDepth: Int get() = depth

/** Modifier bits a method must have. */
val ConfigHolder2.requiredModifiers: Int get() = type

/** Modifier bits a method must not have. */
val ConfigHolder2.excludedModifiers: Int get() = size

@Suppress("UNCHECKED_CAST")
val ConfigHolder2.excludedReturnTypes: List<Class<*>> get() = entries as List<Class<*>>

/** The number of parameters a method must take; -1 for any. */
val ConfigHolder2.parameterCount: Int get() = position

/** The exact parameter types a method must take; null for any. */
@Suppress("UNCHECKED_CAST")
val ConfigHolder2.parameterTypes: List<Class<*>>? get() = extras as List<Class<*>>?

/** The return type a method must have; null for any. */
val ConfigHolder2.returnType: Class<*>? get() = valueClass

/** Whether [returnType] must match exactly rather than be assignable from the method's. */
val ConfigHolder2.exactReturnType: Boolean get() = finished
