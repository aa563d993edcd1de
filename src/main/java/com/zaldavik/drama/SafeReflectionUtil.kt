package com.zaldavik.drama

import java.lang.reflect.Modifier

/**
 * Turns an object graph (an ad network's response info) into maps, lists and plain values that
 * Gson can write, reading the objects' fields reflectively. It stops below [MAX_DEPTH] and at an
 * object it has already met; a field it may not read is left out.
 */
object SafeReflectionUtil {
    private const val MAX_DEPTH = 6

    @JvmStatic
    fun convert(value: Any?, depth: Int, visited: HashSet<Any>): Any? {
        if (value == null || depth > MAX_DEPTH) return null
        when (value) {
            is String, is Number, is Boolean, is Char -> return value
            is Enum<*> -> return value.name
            is Class<*> -> return value.name
        }
        if (!visited.add(IdentityKey(value))) return null
        return when {
            value is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to convert(v, depth + 1, visited) }
            value is Iterable<*> -> value.map { convert(it, depth + 1, visited) }
            value.javaClass.isArray -> (0 until java.lang.reflect.Array.getLength(value))
                .map { convert(java.lang.reflect.Array.get(value, it), depth + 1, visited) }
            else -> {
                val fields = LinkedHashMap<String, Any?>()
                var type: Class<*>? = value.javaClass
                while (type != null && type != Any::class.java) {
                    for (field in type.declaredFields) {
                        if (Modifier.isStatic(field.modifiers) || field.isSynthetic || fields.containsKey(field.name)) continue
                        runCatching {
                            field.isAccessible = true
                            fields[field.name] = convert(field.get(value), depth + 1, visited)
                        }
                    }
                    type = type.superclass
                }
                fields
            }
        }
    }

    /** Compares by identity, so that objects with their own equals are still told apart. */
    private class IdentityKey(val target: Any) {
        override fun equals(other: Any?): Boolean = other is IdentityKey && other.target === target
        override fun hashCode(): Int = System.identityHashCode(target)
    }
}
