/*
 * Holds seven unevaluated layout and appearance template fields for a content block and produces
 * its JSON by passing itself to a ContentTemplateParser with the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ContentTemplate(
    @JvmField val width: Field<*>,
    @JvmField val height: Field<*>,
    @JvmField val margin: Field<*>,
    @JvmField val padding: Field<*>,
    @JvmField val background: Field<*>,
    @JvmField val border: Field<*>,
    @JvmField val alignment: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * The value held at Zz5z must be a ContentTemplateParser, or the cast throws
     * ClassCastException when writing.
     */
    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.Zz5z.value as ContentTemplateParser).write(builtInParsingContext, this)

    companion object {
        init {
            Expression.constant(ContentScale2.NONE)
        }
    }
}
