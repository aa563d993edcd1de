/*
 * Holds one template's eleven properties, each a Field wrapping an expression, and turns it into
 * JSON through the built-in parser component's ZzzZ serializer with the built-in parsing context.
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
 * Typed Expression<*>, visibility and fillMode take an expression of any value type, while the
 * other properties are fixed to Long, Double, Boolean, String or EasingType.
 */
public class TemplateEntity(
    public val duration: Field<Expression<Long>>,
    public val startDelay: Field<Expression<Long>>,
    public val interpolator: Field<Expression<EasingType>>,
    public val repeatCount: Field<Expression<Long>>,
    public val scaleFactor: Field<Expression<Double>>,
    public val alpha: Field<Expression<Double>>,
    public val visibility: Field<Expression<*>>,
    public val direction: Field<Expression<Double>>,
    public val fillMode: Field<Expression<*>>,
    public val isReversed: Field<Expression<Boolean>>,
    public val name: Field<Expression<String>>
    ) : JSONSerializable, JsonTemplate<TemplateEntity> {

    /**
     * No serialization logic lives here: each call passes this object and the shared built-in
     * context to ZzzZ.value and returns its JSONObject.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.ZzzZ.value.serialize(builtInParsingContext, this)
    }

    private companion object {
        init {
            Expression.constant(800L)
            Expression.constant(true)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }

}
