/*
 * Holds a template's four unresolved fields (a URI expression, a string label, a numeric
 * visibility and an action of any type), each wrapped in a div Field, and turns the template back
 * into JSON when asked.
 */
package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionTemplate2(
    @JvmField val url: Field<Expression<Uri>>,
    @JvmField val label: Field<Expression<String>>,
    @JvmField val visibility: Field<Expression<Long>>,
    @JvmField val action: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The JSON comes from EdgeInsetsSerializer.serializeEdgeInsets, given the shared built-in
        // parsing context and this template as the value.
        return EdgeInsetsSerializer.serializeEdgeInsets(builtInParsingContext, this)
    }

    companion object {
        private val ITEM_HEIGHT_DEFAULT_VALUE = Expression.constant(0L)
        private val ITEM_WIDTH_DEFAULT_VALUE = Expression.constant(0L)
        private val LABEL_POSITION_DEFAULT_VALUE = Expression.constant(0L)
        private val WRAP_MODE_DEFAULT_VALUE = Expression.constant(0L)
    }
}
