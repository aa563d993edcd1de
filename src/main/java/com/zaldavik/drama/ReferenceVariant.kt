package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The circle variant of a shape ([DivEntity]); the rounded rectangle is [SizeWrapper]. */
internal class ReferenceVariant(@JvmField val value: CircleValue) : DivEntity()

/** A circle: its fill colour, radius and stroke. */
class CircleValue(
    @JvmField val expressionValue: Expression<Int>?,
    @JvmField val styleValue: Alignment2,
    @JvmField val offsetValue: StrokeStyle?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (CircleValue::class.hashCode() + (expressionValue?.hashCode() ?: 0) +
        styleValue.hash() + (offsetValue?.hash() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.z25z5.value.serializeShape(builtInParsingContext, ReferenceVariant(this))
}
