package com.zaldavik.drama

/** Reflection helpers of the crash collector. */
object PackageInfoUtils {
    /**
     * Each primitive type and each wrapper type mapped to the wrapper, so that a boxed argument
     * matches a primitive parameter of a reflected method.
     */
    @JvmField
    val primitiveWrappers: Map<Class<*>, Class<*>> = HashMap<Class<*>, Class<*>>().apply {
        val pairs = listOf(
            java.lang.Boolean.TYPE to java.lang.Boolean::class.java,
            java.lang.Byte.TYPE to java.lang.Byte::class.java,
            java.lang.Character.TYPE to java.lang.Character::class.java,
            java.lang.Short.TYPE to java.lang.Short::class.java,
            java.lang.Integer.TYPE to java.lang.Integer::class.java,
            java.lang.Long.TYPE to java.lang.Long::class.java,
            java.lang.Float.TYPE to java.lang.Float::class.java,
            java.lang.Double.TYPE to java.lang.Double::class.java,
        )
        for ((primitive, wrapper) in pairs) {
            put(primitive, wrapper)
            put(wrapper, wrapper)
        }
    }
}
