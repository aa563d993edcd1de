/*
 * Holds five unresolved template fields for a transition and writes itself to JSON through the
 * built-in transitionTemplate3 parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class TransitionTemplate3(
    val alpha: Field<*>,
    val reversed: Field<*>,
    val autoReverse: Field<*>,
    val pivot: Field<*>,
    val repeatCount: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // Serialization uses the shared built-in parsing context rather than one passed by the
        // caller.
        return builtInParserComponent.transitionTemplate3Parser.value.write(builtInParsingContext, this)
    }

    /**
     * Public defaults are alpha 0.8, auto-reverse on, pivot 1 and not reversed, and repeatCount
     * has no default here.
     */
    companion object {
        val ALPHA_DEFAULT_VALUE = Expression.constant(0.8)
        val AUTO_REVERSE_DEFAULT_VALUE = Expression.constant(true)
        val PIVOT_DEFAULT_VALUE = Expression.constant(1L)
        val REVERSE_DEFAULT_VALUE = Expression.constant(false)
    }
}
