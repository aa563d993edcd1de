/*
 * Holds six expression-valued animation parameters, writes itself to JSON through a serializer
 * from the shared built-in parser component, and computes its hash once and then caches it.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

@Suppress("DEPRECATION")
class AnimationSettings(
    val interpolator: Expression<EasingType>,
    val startScale: Expression<Double>,
    val endScale: Expression<Double>,
    val startAlpha: Expression<Double>,
    val endAlpha: Expression<Double>,
    val repeatable: Expression<Boolean>
) : JSONSerializable, Hashable {
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.zz22z.value.serialize(builtInParsingContext, this)
    }

    /**
     * Null until hash() first runs; after that it keeps the computed value, which stays consistent
     * because every constructor property is a val.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        val currentHash = cachedHash
        if (currentHash != null) {
            return currentHash
        }
        // Adds the class hash to each property's hash; Int addition wraps on overflow rather than
        // failing, and the order of the terms does not change the sum.
        val i = AnimationSettings::class.hashCode() + interpolator.hashCode() + startScale.hashCode() + endScale.hashCode() + startAlpha.hashCode() + endAlpha.hashCode() + repeatable.hashCode()
        cachedHash = i
        return i
    }

    private companion object {
        init {
            Expression.constant(EasingType.EASE_IN_OUT)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(false)
        }
    }
}
