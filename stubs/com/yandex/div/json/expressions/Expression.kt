// Stand-in for DivKit (com.yandex.div, not served here): a property value that is either a constant
// or an expression ("@{...}") evaluated by an ExpressionResolver.
package com.yandex.div.json.expressions

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.ParsingErrorLogger

abstract class Expression<T : Any> {

    /** The value as it stands in JSON: the constant itself or the expression text. */
    abstract val rawValue: Any

    abstract fun evaluate(resolver: ExpressionResolver): T

    override fun equals(other: Any?): Boolean =
        other is Expression<*> && other.javaClass == javaClass && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    class ConstantExpression<T : Any>(val value: T) : Expression<T>() {
        override val rawValue: Any get() = value
        override fun evaluate(resolver: ExpressionResolver): T = value
    }

    class MutableExpression<R, T : Any>(
        val expressionKey: String,
        val rawExpression: String,
        val converter: ((R) -> T?)?,
        val validator: ValueValidator<T>,
        val logger: ParsingErrorLogger,
        val typeHelper: TypeHelper<T>,
        val fieldDefaultValue: Expression<T>? = null,
    ) : Expression<T>() {
        override val rawValue: Any get() = rawExpression

        override fun evaluate(resolver: ExpressionResolver): T = try {
            resolver.get(expressionKey, rawExpression, converter, validator, typeHelper)
        } catch (e: Exception) {
            val default = fieldDefaultValue ?: throw e
            logger.logError(e)
            default.evaluate(resolver)
        }
    }

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = ConstantExpression(value)

        /** True when [value] is a string that holds an expression. */
        @JvmStatic
        fun mayBeExpression(value: Any?): Boolean = value is String && value.contains("@{")
    }
}
