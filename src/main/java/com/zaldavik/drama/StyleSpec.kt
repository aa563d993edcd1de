package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The ids of the elements that take the focus next: down, forward, left, right, up. */
class StyleSpec(
    @JvmField val first: Expression<String>?,
    @JvmField val second: Expression<String>?,
    @JvmField val third: Expression<String>?,
    @JvmField val fourth: Expression<String>?,
    @JvmField val fifth: Expression<String>?,
) : JSONSerializable, Hashable {
    override fun hash(): Int = StyleSpec::class.hashCode() + (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0) +
        (third?.hashCode() ?: 0) + (fourth?.hashCode() ?: 0) + (fifth?.hashCode() ?: 0)

    override fun writeToJSON(): JSONObject = write(builtInParsingContext, this)

    companion object {
        private val KEYS = arrayOf("down", "forward", "left", "right", "up")

        @JvmStatic
        fun read(context: ParsingContext, data: JSONObject): StyleSpec {
            val ids = KEYS.map { JsonExpressionParser.readOptionalExpression(context, data, it, TYPE_HELPER_STRING) }
            return StyleSpec(ids[0], ids[1], ids[2], ids[3], ids[4])
        }

        @JvmStatic
        fun write(context: ParsingContext, value: StyleSpec): JSONObject {
            val json = JSONObject()
            listOf(value.first, value.second, value.third, value.fourth, value.fifth).forEachIndexed { i, id ->
                JsonExpressionParser.writeExpression(context, json, KEYS[i], id)
            }
            return json
        }
    }
}
