/*
 * Describes a container as 43 template fields and turns it back into JSON by handing itself, with
 * the shared builtInParsingContext, to the serializer from builtInParserComponent.z2ZZ2. The class
 * keeps nothing beyond the fields it is given, so the JSON depends entirely on how that serializer
 * reads property1 through property43. Field<*> lets each slot hold a field of any value type, and
 * JsonTemplate<Any> leaves the resolved type open.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ContainerTemplate3(
    @JvmField val property1: Field<*>,
    @JvmField val property2: Field<*>,
    @JvmField val property3: Field<*>,
    @JvmField val property4: Field<*>,
    @JvmField val property5: Field<*>,
    @JvmField val property6: Field<*>,
    @JvmField val property7: Field<*>,
    @JvmField val property8: Field<*>,
    @JvmField val property9: Field<*>,
    @JvmField val property10: Field<*>,
    @JvmField val property11: Field<*>,
    @JvmField val property12: Field<*>,
    @JvmField val property13: Field<*>,
    @JvmField val property14: Field<*>,
    @JvmField val property15: Field<*>,
    @JvmField val property16: Field<*>,
    @JvmField val property17: Field<*>,
    @JvmField val property18: Field<*>,
    @JvmField val property19: Field<*>,
    @JvmField val property20: Field<*>,
    @JvmField val property21: Field<*>,
    @JvmField val property22: Field<*>,
    @JvmField val property23: Field<*>,
    @JvmField val property24: Field<*>,
    @JvmField val property25: Field<*>,
    @JvmField val property26: Field<*>,
    @JvmField val property27: Field<*>,
    @JvmField val property28: Field<*>,
    @JvmField val property29: Field<*>,
    @JvmField val property30: Field<*>,
    @JvmField val property31: Field<*>,
    @JvmField val property32: Field<*>,
    @JvmField val property33: Field<*>,
    @JvmField val property34: Field<*>,
    @JvmField val property35: Field<*>,
    @JvmField val property36: Field<*>,
    @JvmField val property37: Field<*>,
    @JvmField val property38: Field<*>,
    @JvmField val property39: Field<*>,
    @JvmField val property40: Field<*>,
    @JvmField val property41: Field<*>,
    @JvmField val property42: Field<*>,
    @JvmField val property43: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {

    // The serializer receives this template itself, so it must accept a ContainerTemplate3 as
    // input.
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.z2ZZ2.value.serialize(builtInParsingContext, this)

    companion object {
        init {
            Expression.constant(1.0)
            Expression.constant(ContentAlignment.START)
            Expression.constant(0L)
            Expression.constant(false)
            ValueHolder2.DEFAULT
            Expression.constant(0L)
            Expression.constant(Orientation.HORIZONTAL)
            Expression.constant(false)
            Expression.constant(ContentAlignment.CENTER)
            Expression.constant(Visibility.VISIBLE)
        }
    }
}
