/*
 * A template that holds two fields, an integer expression and a boolean expression. It writes
 * itself to JSON through SolidTemplateParser.writeSolid using the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivFieldPairTemplate(
    @JvmField val first: Field<Expression<Int>>,
    @JvmField val second: Field<Expression<Boolean>>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        return SolidTemplateParser.writeSolid(builtInParsingContext, this)
    }

    companion object {
        /**
         * A constant expression that is always true, kept next to the boolean field.
         */
        private val DEFAULT_FLAG = Expression.constant(true)
    }
}
