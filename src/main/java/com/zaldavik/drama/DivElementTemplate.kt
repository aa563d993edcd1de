/*
 * Holds 47 template fields of any type and turns itself into a JSON object through a parser taken
 * from the shared built-in parser component. writeToJSON casts the object found under z5522 to
 * DivElementTemplateParser and hands it this template together with the built-in parsing context.
 * The parser decides the layout of the resulting JSON. The companion's initializer builds seven
 * constant expressions, from a number, booleans, ScaleMode.FIT and Visibility.VISIBLE, and drops
 * each one.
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
 * Every field is public, immutable and typed as Field of any type, so checking each field's
 * content is left to whoever reads it, such as the parser during serialization.
 */
class DivElementTemplate(
    @JvmField val field01: Field<*>, @JvmField val field02: Field<*>, @JvmField val field03: Field<*>,
    @JvmField val field04: Field<*>, @JvmField val field05: Field<*>, @JvmField val field06: Field<*>,
    @JvmField val field07: Field<*>, @JvmField val field08: Field<*>, @JvmField val field09: Field<*>,
    @JvmField val field10: Field<*>, @JvmField val field11: Field<*>, @JvmField val field12: Field<*>,
    @JvmField val field13: Field<*>, @JvmField val field14: Field<*>, @JvmField val field15: Field<*>,
    @JvmField val field16: Field<*>, @JvmField val field17: Field<*>, @JvmField val field18: Field<*>,
    @JvmField val field19: Field<*>, @JvmField val field20: Field<*>, @JvmField val field21: Field<*>,
    @JvmField val field22: Field<*>, @JvmField val field23: Field<*>, @JvmField val field24: Field<*>,
    @JvmField val field25: Field<*>, @JvmField val field26: Field<*>, @JvmField val field27: Field<*>,
    @JvmField val field28: Field<*>, @JvmField val field29: Field<*>, @JvmField val field30: Field<*>,
    @JvmField val field31: Field<*>, @JvmField val field32: Field<*>, @JvmField val field33: Field<*>,
    @JvmField val field34: Field<*>, @JvmField val field35: Field<*>, @JvmField val field36: Field<*>,
    @JvmField val field37: Field<*>,
    @JvmField val field38: Field<*>, @JvmField val field39: Field<*>, @JvmField val field40: Field<*>,
    @JvmField val field41: Field<*>, @JvmField val field42: Field<*>, @JvmField val field43: Field<*>,
    @JvmField val field44: Field<*>, @JvmField val field45: Field<*>, @JvmField val field46: Field<*>,
    @JvmField val field47: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        init {
            // Default value expressions; the results are not kept
            Expression.constant(1.0)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(ScaleMode.FIT)
            Expression.constant(Visibility.VISIBLE)
        }
    }



    override fun writeToJSON(): JSONObject {
        // The object under z5522 must be a DivElementTemplateParser, or this cast throws
        // ClassCastException before anything is serialized.
        val parser = builtInParserComponent.z5522.value as DivElementTemplateParser
        val parsingContext = builtInParsingContext
        // The returned object is whatever the parser builds, and it is passed back unchanged.
        val json = parser.serialize(parsingContext, this)
        return json
    }
}
