/*
 * Describes an element's styling, layout, text, animation, image, action and accessibility
 * properties as raw template fields, and turns them into JSON through a serializer supplied by the
 * built-in parser component. Every property is an untyped Field, so nothing checks at compile time
 * that a field holds the kind of value its name suggests.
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
 * Fields are stored as given: the class validates nothing and has no defaults, so all forty-four
 * must be supplied.
 */
class ElementTemplate(
    val backgroundColor: Field<*>,
    val borderColor: Field<*>,
    val borderWidth: Field<*>,
    val cornerRadius: Field<*>,
    val height: Field<*>,
    val width: Field<*>,
    val marginTop: Field<*>,
    val marginBottom: Field<*>,
    val marginLeft: Field<*>,
    val marginRight: Field<*>,
    val alpha: Field<*>,
    val fontSize: Field<*>,
    val textColor: Field<*>,
    val lineHeight: Field<*>,
    val letterSpacing: Field<*>,
    val fontWeight: Field<*>,
    val fontFamily: Field<*>,
    val textAlignment: Field<*>,
    val maxLines: Field<*>,
    val ellipsis: Field<*>,
    val duration: Field<*>,
    val interpolator: Field<*>,
    val startDelay: Field<*>,
    val visibility: Field<*>,
    val visibilityAction: Field<*>,
    val scale: Field<*>,
    val contentAlignment: Field<*>,
    val contentScale: Field<*>,
    val imageUrl: Field<*>,
    val placeholder: Field<*>,
    val hasPlaceholder: Field<*>,
    val actionUrl: Field<*>,
    val action: Field<*>,
    val accessibility: Field<*>,
    val focusable: Field<*>,
    val tag: Field<*>,
    val selectedState: Field<*>,
    val pivot: Field<*>,
    val transform: Field<*>,
    val tooltip: Field<*>,
    val overlay: Field<*>,
    val layer: Field<*>,
    val label: Field<*>,
    val shadow: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * Casts the component's value to TemplateSerializer and serializes this with the shared
     * parsing context; if the held value is of another type, the cast throws ClassCastException.
     */
    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.z525z.value as TemplateSerializer).serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            val expr0 = Expression.constant(16768096)
            val expr1 = Expression.constant(1.3)
            val expr2 = Expression.constant(1.0)
            val expr3 = Expression.constant(AnimationType.SCALE)
            val expr4 = Expression.constant(865180853)
            val expr5 = Expression.constant(0.5)
            val defaultStart: Any? = InsetsTemplate.defaultStart
            val holder: Any? = ValueHolder2.value
            val expr6 = Expression.constant(15L)
            val expr7 = Expression.constant(Visibility.VISIBLE)
        }
    }
}
