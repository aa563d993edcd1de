// Stand-in for DivKit (com.yandex.div, not served here): a list property whose items are expressions.
package com.yandex.div.json.expressions

import com.yandex.div.internal.parser.ListValidator

class ExpressionList<T : Any>(
    val key: String,
    val expressions: List<Expression<T>>,
    private val listValidator: ListValidator<T>,
) {
    fun evaluate(resolver: ExpressionResolver): List<T> {
        val values = expressions.map { it.evaluate(resolver) }
        if (!listValidator.isValid(values)) {
            throw IllegalStateException("Values of '$key' are not valid")
        }
        return values
    }

    override fun equals(other: Any?): Boolean = other is ExpressionList<*> && other.expressions == expressions

    override fun hashCode(): Int = expressions.hashCode()
}
