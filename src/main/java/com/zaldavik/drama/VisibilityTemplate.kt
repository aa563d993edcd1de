/*
 * Template holding five optional Boolean expression fields for visibility and interaction state,
 * written to JSON by passing itself to the built-in component's visibility template parser with
 * the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class VisibilityTemplate(
    val visible: Field<Expression<Boolean>?>,
    val clickable: Field<Expression<Boolean>?>,
    val enabled: Field<Expression<Boolean>?>,
    val focusable: Field<Expression<Boolean>?>,
    val selected: Field<Expression<Boolean>?>
) : JSONSerializable, JsonTemplate<Object> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.visibilityTemplateParser.value.serialize(
            builtInParsingContext, this
        )

    /**
     * Constant expressions of false for clickable and enabled and true for selected; no constant
     * is declared here for visible or focusable.
     */
    companion object {
        private val CLICKABLE_DEFAULT_VALUE: Expression<Boolean> =
            Expression.Companion.constant(false)
        private val ENABLED_DEFAULT_VALUE: Expression<Boolean> =
            Expression.Companion.constant(false)
        private val SELECTED_DEFAULT_VALUE: Expression<Boolean> =
            Expression.Companion.constant(true)
    }
}
