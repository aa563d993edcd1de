package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A pivot at a fixed place (type "pivot-fixed"): its [value] in [unit]. */
class LongValue2(@JvmField val unit: Expression<DimensionUnit>, @JvmField val value: Expression<Long>?) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (LongValue2::class.hashCode() + unit.hashCode() + (value?.hashCode() ?: 0))
        .also { cachedHash = it }

    override fun writeToJSON(): JSONObject = PivotFixedJsonConverter.writeJson(builtInParsingContext, this)
}
