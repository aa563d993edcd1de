package com.zaldavik.drama

import java.lang.reflect.Type

/**
 * The call-adapter factory of a platform's callback executor ([ModuleProvider]); no line of the tree tells which
 * return types it adapts, so it handles none.
 */
class ModuleB(@JvmField val context: ModuleContext) : AdapterFactory() {
    override fun createConverter(type: Type, annotations: Array<Annotation>): Converter? = null
}
