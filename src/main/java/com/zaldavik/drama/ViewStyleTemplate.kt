package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ViewStyleTemplate(
    alignment: Field<Expression<String>>,
    borderRadius: Field<Expression<String>>,
    borderWidth: Field<Expression<String>>,
    color: Field<Expression<String>>,
    fontSize: Field<Expression<String>>,
    height: Field<Expression<String>>,
    margin: Field<Expression<String>>,
    padding: Field<Expression<String>>,
    width: Field<Expression<String>>,
    visibility: Field<Expression<Visibility>>,
    opacity: Field<Expression<Double>>,
    shadow: Field<Expression<String>>,
    gravity: Field<Expression<String>>,
    clipping: Field<Expression<Boolean>>,
    rotation: Field<Expression<Double>>,
    animation: Field<Expression<String>>,
    transition: Field<Expression<String>>,
    transform: Field<Expression<String>>,
    action: Field<Expression<String>>,
    actionUrl: Field<Expression<String>>,
    tooltip: Field<Expression<String>>,
    selectedState: Field<Expression<String>>,
    focusState: Field<Expression<String>>,
    pressedState: Field<Expression<String>>,
    disabledState: Field<Expression<String>>,
    hoverState: Field<Expression<String>>,
    accessibilityLabel: Field<Expression<String>>,
    accessibilityHint: Field<Expression<String>>,
    accessibilityRole: Field<Expression<String>>,
    tag: Field<Expression<String>>,
    extension: Field<Expression<String>>,
    layoutParams: Field<Expression<String>>,
    hint: Field<Expression<String>>,
    textColor: Field<Expression<String>>,
    textAlign: Field<Expression<String>>,
    textStyle: Field<Expression<String>>,
    lineHeight: Field<Expression<String>>,
    letterSpacing: Field<Expression<String>>,
    ellipsis: Field<Expression<String>>,
    maxLines: Field<Expression<String>>,
    minLines: Field<Expression<String>>,
    fontWeight: Field<Expression<String>>,
    fontFamily: Field<Expression<String>>,
    lineBreak: Field<Expression<String>>,
    underline: Field<Expression<String>>,
    strike: Field<Expression<String>>,
    textShadow: Field<Expression<String>>,
) : JSONSerializable, JsonTemplate<Any> {

    val alignment: Field<Expression<String>> = alignment
    val borderRadius: Field<Expression<String>> = borderRadius
    val borderWidth: Field<Expression<String>> = borderWidth
    val color: Field<Expression<String>> = color
    val fontSize: Field<Expression<String>> = fontSize
    val height: Field<Expression<String>> = height
    val margin: Field<Expression<String>> = margin
    val padding: Field<Expression<String>> = padding
    val width: Field<Expression<String>> = width

    val visibility: Field<Expression<Visibility>> = visibility

    val opacity: Field<Expression<Double>> = opacity
    val shadow: Field<Expression<String>> = shadow
    val gravity: Field<Expression<String>> = gravity
    val clipping: Field<Expression<Boolean>> = clipping
    val rotation: Field<Expression<Double>> = rotation
    val animation: Field<Expression<String>> = animation
    val transition: Field<Expression<String>> = transition
    val transform: Field<Expression<String>> = transform
    val action: Field<Expression<String>> = action
    val actionUrl: Field<Expression<String>> = actionUrl
    val tooltip: Field<Expression<String>> = tooltip
    val selectedState: Field<Expression<String>> = selectedState
    val focusState: Field<Expression<String>> = focusState
    val pressedState: Field<Expression<String>> = pressedState
    val disabledState: Field<Expression<String>> = disabledState
    val hoverState: Field<Expression<String>> = hoverState
    val accessibilityLabel: Field<Expression<String>> = accessibilityLabel
    val accessibilityHint: Field<Expression<String>> = accessibilityHint
    val accessibilityRole: Field<Expression<String>> = accessibilityRole
    val tag: Field<Expression<String>> = tag
    val extension: Field<Expression<String>> = extension
    val layoutParams: Field<Expression<String>> = layoutParams
    val hint: Field<Expression<String>> = hint
    val textColor: Field<Expression<String>> = textColor
    val textAlign: Field<Expression<String>> = textAlign
    val textStyle: Field<Expression<String>> = textStyle
    val lineHeight: Field<Expression<String>> = lineHeight
    val letterSpacing: Field<Expression<String>> = letterSpacing
    val ellipsis: Field<Expression<String>> = ellipsis
    val maxLines: Field<Expression<String>> = maxLines
    val minLines: Field<Expression<String>> = minLines
    val fontWeight: Field<Expression<String>> = fontWeight
    val fontFamily: Field<Expression<String>> = fontFamily
    val lineBreak: Field<Expression<String>> = lineBreak
    val underline: Field<Expression<String>> = underline
    val strike: Field<Expression<String>> = strike
    val textShadow: Field<Expression<String>> = textShadow
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.z2552.value.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(100L)
            Expression.constant(0L)
            Expression.constant(Visibility.VISIBLE)
        }
    }
}
