/*
 * Holds a long expression, a value holder and an optional stroke style. Its hash is computed once
 * and cached, and JSON writing is delegated to a serializer from the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class LayoutSettings(
    val `value`: Expression<Long>?,
    val arrayProp: ValueHolder2,
    val objectProp: StrokeStyle?
) : JSONSerializable, Hashable {
    private var _hash: Int? = null

    override fun hash(): Int {
        val it = _hash
        if (it != null) {
            return it
        } else {
            // value is hashed with its own hashCode, and a null value or objectProp adds 0 to the
            // sum.
            return (LayoutSettings::class.hashCode() + `value`.hashCode()
                    + arrayProp.hash() + (objectProp?.hash() ?: 0)).also {
                _hash = it
            }
        }
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.zZ5ZZ.value as LayoutSettingsSerializer)
            .write(builtInParsingContext, this)
    }

    companion object {
        init {
            // Initializes shared default values; the results are not stored.
            ValueHolder2.DEFAULT
            Expression.constant(10L)
        }
    }
}
