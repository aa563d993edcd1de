/*
 * Holds a component's style, layout, text and animation properties, each wrapped in a DivKit
 * Field, so a template can be turned back into JSON. Most properties are typed Expression values
 * that may be resolved later. Height, width, margin, padding and transformTag are plain strings.
 * Every property is nullable inside its Field. writeToJSON passes the whole instance to the
 * built-in serializer, so adding or renaming a constructor property only reaches the JSON if that
 * serializer also handles it.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ComponentTemplate(
    val alpha: Field<Expression<Double>?>,
    val borderRadius: Field<Expression<Long>?>,
    val borderWidth: Field<Expression<Long>?>,
    val height: Field<String?>,
    val width: Field<String?>,
    val margin: Field<String?>,
    val padding: Field<String?>,
    val fontSize: Field<Expression<Long>?>,
    val fontWeight: Field<Expression<String>?>,
    val textColor: Field<Expression<String>?>,
    val letterSpacing: Field<Expression<Double>?>,
    val lineHeight: Field<Expression<Long>?>,
    val opacity: Field<Expression<Double>?>,
    val rotation: Field<Expression<Double>?>,
    val scale: Field<Expression<Double>?>,
    val visibilityMode: Field<Expression<String>?>,
    val visibility: Field<Expression<String>?>,
    val gravity: Field<Expression<String>?>,
    val clipping: Field<Expression<Boolean>?>,
    val shadowColor: Field<Expression<String>?>,
    val strokeColor: Field<Expression<String>?>,
    val strokeWidth: Field<Expression<Long>?>,
    val alignment: Field<Expression<String>?>,
    val maxLines: Field<Expression<Long>?>,
    val minLines: Field<Expression<Long>?>,
    val ellipsis: Field<Expression<String>?>,
    val animation: Field<Expression<String>?>,
    val duration: Field<Expression<Long>?>,
    val delay: Field<Expression<Long>?>,
    val interpolator: Field<Expression<String>?>,
    val repeatCount: Field<Expression<Long>?>,
    val repeatMode: Field<Expression<String>?>,
    val startOffset: Field<Expression<Long>?>,
    val transformTag: Field<String?>,
    val tag: Field<Expression<String>?>
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        init {
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(Visibility.VISIBLE)
        }
    }

    // Delegates entirely to the serializer reached through builtInParserComponent.Z22zZ, passing
    // builtInParsingContext and this template. No JSON is built locally.
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Z22zZ.value.serialize(builtInParsingContext, this)
}
