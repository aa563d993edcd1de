/*
 * Holds the field templates of a width, height, duration and start delay setting, and writes them
 * to JSON.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class AnimationTemplate5(
    @JvmField val width: Field<Expression<Double>>,
    @JvmField val height: Field<Expression<Long>>,
    @JvmField val duration: Field<Expression<Int>>,
    @JvmField val startDelay: Field<*>
):
    JSONSerializable,
    JsonTemplate<Any> {

    /**
     * Delegates serialization to the serializer held by the built-in parser component, passing the
     * built-in parsing context.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.zZ2ZZ.value
        .toJson(builtInParsingContext, this)

    companion object {
        private val WIDTH_DEFAULT_VALUE = Expression.constant(0.19)
        // These defaults are constant expressions: duration 2 and start delay 0.
        val DURATION_DEFAULT_VALUE = Expression.constant(2L)
        val START_DELAY_DEFAULT_VALUE = Expression.constant(0)
    }

}
