package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A nine-patch image background: the image at [layoutId] and the insets ([quad]) that stay unstretched. */
class LayoutProviderData(
    @JvmField val layoutId: Expression<Uri>,
    @JvmField val quad: InsetsQuad,
) : JSONSerializable, Hashable {
    override fun hash(): Int = LayoutProviderData::class.hashCode() + layoutId.hashCode() + quad.hash()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.ninePatchParser.value.serialize(builtInParsingContext, this)
}

/** Insets in dp, none negative: bottom ([r1]), left ([r2]), right ([r3]), top ([r4]). */
class InsetsQuad(
    @JvmField val r1: Expression<Long>,
    @JvmField val r2: Expression<Long>,
    @JvmField val r3: Expression<Long>,
    @JvmField val r4: Expression<Long>,
) : Hashable {
    override fun hash(): Int = InsetsQuad::class.hashCode() + r1.hashCode() + r2.hashCode() + r3.hashCode() + r4.hashCode()
}

/** Reads and writes a nine-patch background ([LayoutProviderData], type "nine_patch_image"). */
class NinePatchParser : Serializer<JSONObject, LayoutProviderData>, Deserializer<JSONObject, LayoutProviderData> {
    override fun deserialize(context: ParsingContext, data: JSONObject): LayoutProviderData {
        val insets = data.getJSONObject("insets")
        val sides = KEYS.map {
            JsonExpressionParser.readOptionalExpression(context, insets, it, TYPE_HELPER_INT, NUMBER_TO_INT, { v -> v >= 0 }, ZERO) ?: ZERO
        }
        return LayoutProviderData(
            JsonExpressionParser.readExpression(context, data, "image_url", TYPE_HELPER_URI, ANY_TO_URI),
            InsetsQuad(sides[0], sides[1], sides[2], sides[3]),
        )
    }

    override fun serialize(context: ParsingContext, value: LayoutProviderData): JSONObject {
        val insets = JSONObject()
        listOf(value.quad.r1, value.quad.r2, value.quad.r3, value.quad.r4).forEachIndexed { i, side ->
            JsonExpressionParser.writeExpression(context, insets, KEYS[i], side)
        }
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "image_url", value.layoutId)
        JsonPropertyParser.write(context, json, "insets", insets)
        JsonPropertyParser.write(context, json, "type", "nine_patch_image")
        return json
    }

    private companion object {
        val KEYS = arrayOf("bottom", "left", "right", "top")
        val ZERO: Expression<Long> = Expression.constant(0L)
    }
}
