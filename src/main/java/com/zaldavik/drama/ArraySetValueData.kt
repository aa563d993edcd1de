package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The action that sets the item at [index] of the array variable [variableName] to [value] (type "array_set_value"). */
class ArraySetValueData(
    @JvmField val value: ExpressionValue2,
    @JvmField val index: Expression<Long>,
    @JvmField val variableName: Expression<String>,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (ArraySetValueData::class.hashCode() + index.hashCode() + value.hash() +
        variableName.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.arraySetValueSerializer.value.serializeAction(builtInParsingContext, this)
}
