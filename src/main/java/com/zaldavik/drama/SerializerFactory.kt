package com.zaldavik.drama

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Hands the serializer lookup of a parametrized class (SwitchFunction2 kinds 27, 28) the classifier
 * of its first type argument, which an array class needs for its element serializer.
 * [kind] tells the lookups apart: 0 the plain one, 1 the nullable one.
 */
class SerializerFactory(@JvmField val types: List<KType>, @JvmField val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
