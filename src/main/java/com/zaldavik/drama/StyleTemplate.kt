/*
 * Holds the unresolved properties of a style template, one Field per property. They cover sizes,
 * text styling, borders, layout, input settings, insets and scrolling. The template writes itself
 * to JSON through the StyleTemplateSerializer taken from the built-in parser component. Each Field
 * keeps whatever the template parser stored for that property, and nothing here checks or resolves
 * them.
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
 * The constructor takes all 59 fields with no defaults, so every one must be supplied. Each is
 * typed Field<*>, so the serializer, not this class, knows what value each field carries.
 */
class StyleTemplate(
    val width: Field<*>,
    val height: Field<*>,
    val margin: Field<*>,
    val padding: Field<*>,
    val fontSize: Field<*>,
    val fontWeight: Field<*>,
    val textColor: Field<*>,
    val textAlignment: Field<*>,
    val lineHeight: Field<*>,
    val letterSpacing: Field<*>,
    val visibility: Field<*>,
    val backgroundColor: Field<*>,
    val borderRadius: Field<*>,
    val borderWidth: Field<*>,
    val borderColor: Field<*>,
    val opacity: Field<*>,
    val rotation: Field<*>,
    val shadow: Field<*>,
    val maxLines: Field<*>,
    val ellipsis: Field<*>,
    val gravity: Field<*>,
    val tint: Field<*>,
    val scale: Field<*>,
    val clipping: Field<*>,
    val animationDuration: Field<*>,
    val transition: Field<*>,
    val action: Field<*>,
    val tooltip: Field<*>,
    val itemSpacing: Field<*>,
    val alignmentVertical: Field<*>,
    val alignmentHorizontal: Field<*>,
    val columnCount: Field<*>,
    val rowSpan: Field<*>,
    val columnSpan: Field<*>,
    val aspectRatio: Field<*>,
    val overflow: Field<*>,
    val focus: Field<*>,
    val hover: Field<*>,
    val selection: Field<*>,
    val placeholder: Field<*>,
    val hint: Field<*>,
    val inputType: Field<*>,
    val keyboardType: Field<*>,
    val maxLength: Field<*>,
    val minHeight: Field<*>,
    val maxHeight: Field<*>,
    val minWidth: Field<*>,
    val maxWidth: Field<*>,
    val dividerColor: Field<*>,
    val dividerHeight: Field<*>,
    val separatorSpacing: Field<*>,
    val scrollDirection: Field<*>,
    val scrollBar: Field<*>,
    val insetStart: Field<*>,
    val insetEnd: Field<*>,
    val insetTop: Field<*>,
    val insetBottom: Field<*>,
    val zIndex: Field<*>,
    val clickable: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        // The Z2z5Z entry is cast to StyleTemplateSerializer, which throws ClassCastException if
        // it holds another type. The shared builtInParsingContext is used, so writing needs no
        // caller context.
        return (builtInParserComponent.Z2z5Z.value as StyleTemplateSerializer).writeToJSON(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(1.0)
            Expression.constant(CapitalizationMode.AUTO)
            Expression.constant(EnterKeyAction.DEFAULT)
            Expression.constant(12L)
            Expression.constant(DimensionUnit.SP)
            Expression.constant(1929379840)
            Expression.constant(true)
            Expression.constant(KeyboardType.MULTI_LINE_TEXT)
            Expression.constant(0.0)
            Expression.constant(false)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.CENTER)
            Expression.constant(-16777216)
            Expression.constant(Visibility.VISIBLE)
        }
    }
}
