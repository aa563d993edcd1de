/*
 * Callers pass every field to the constructor, and writeToJSON turns the whole object into JSON by
 * handing it to a serializer taken from the built-in parser component. The companion's init block
 * runs once, when the class is first initialized. It forces TemplateDefaults and several enum
 * classes to load while building constant expressions that are dropped at once.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Holds 54 template fields, each nullable. Serialization is delegated entirely to the shared
 * template writer.
 */
class DivTemplateCore(
    val field01: Field<*>?,
    val field02: Field<*>?,
    val field03: Field<*>?,
    val field04: Field<*>?,
    val field05: Field<*>?,
    val field06: Field<*>?,
    val field07: Field<*>?,
    val field08: Field<*>?,
    val field09: Field<*>?,
    val field10: Field<*>?,
    val field11: Field<*>?,
    val field12: Field<*>?,
    val field13: Field<*>?,
    val field14: Field<*>?,
    val field15: Field<*>?,
    val field16: Field<*>?,
    val field17: Field<*>?,
    val field18: Field<*>?,
    val field19: Field<*>?,
    val field20: Field<*>?,
    val field21: Field<*>?,
    val field22: Field<*>?,
    val field23: Field<*>?,
    val field24: Field<*>?,
    val field25: Field<*>?,
    val field26: Field<*>?,
    val field27: Field<*>?,
    val field28: Field<*>?,
    val field29: Field<*>?,
    val field30: Field<*>?,
    val field31: Field<*>?,
    val field32: Field<*>?,
    val field33: Field<*>?,
    val field34: Field<*>?,
    val field35: Field<*>?,
    val field36: Field<*>?,
    val field37: Field<*>?,
    val field38: Field<*>?,
    val field39: Field<*>?,
    val field40: Field<*>?,
    val field41: Field<*>?,
    val field42: Field<*>?,
    val field43: Field<*>?,
    val field44: Field<*>?,
    val field45: Field<*>?,
    val field46: Field<*>?,
    val field47: Field<*>?,
    val field48: Field<*>?,
    val field49: Field<*>?,
    val field50: Field<*>?,
    val field51: Field<*>?,
    val field52: Field<*>?,
    val field53: Field<*>?,
    val field54: Field<*>?,
) : JSONSerializable, JsonTemplate<Any> {

    // Passes this object with builtInParsingContext to the serializer held in zZZ22, so the JSON
    // layout depends entirely on that serializer; no field is read here directly.
    override fun writeToJSON(): JSONObject {
        // The writer is read from builtInParserComponent.
        return builtInParserComponent.zZZ22.value.serialize(
            builtInParsingContext, this,
        )
    }

    companion object {
        // The default expressions are created here but not kept.
        init {
            // Touching TemplateDefaults forces it to initialize before the constants below.
            TemplateDefaults
            // Each result is discarded, so any effect comes only from evaluating the call, not
            // from a stored value.
            Expression.constant(100L)
            Expression.constant(0.6)
            // Referencing an enum constant initializes its enum class, so AnimationType,
            // HorizontalAlignment, VerticalAlignment, WrapMode, Orientation and Visibility are all
            // loaded by this block.
            Expression.constant(AnimationType.FADE)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(true)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.TOP)
            Expression.constant(0L)
            Expression.constant(WrapMode.NO_WRAP)
            Expression.constant(0L)
            Expression.constant(Orientation.VERTICAL)
            Expression.constant(Visibility.VISIBLE)
        }
    }
}
