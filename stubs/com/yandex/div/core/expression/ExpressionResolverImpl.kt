// Stand-in for DivKit (com.yandex.div, not served here): resolves expressions against variables. An expression text
// "@{name}" gives the variable's value; "@{...}" inside a longer text is replaced by the value.
package com.yandex.div.core.expression

import com.yandex.div.core.Disposable
import com.yandex.div.core.expression.variables.VariableControllerImpl
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.ExpressionResolver

class ExpressionResolverImpl(private val variables: VariableControllerImpl) : ExpressionResolver {
    private val observers = HashMap<String, MutableList<() -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    override fun <R, T : Any> get(
        expressionKey: String,
        rawExpression: String,
        converter: ((R) -> T?)?,
        validator: ValueValidator<T>,
        fieldType: TypeHelper<T>,
    ): T {
        val raw = evaluate(rawExpression)
        val value = (if (converter != null) converter(raw as R) else raw as T)
            ?: throw IllegalArgumentException("'$rawExpression' of '$expressionKey' gives no value")
        require(fieldType.isTypeValid(value) && validator.isValid(value)) {
            "'$rawExpression' of '$expressionKey' gives a wrong value: $value"
        }
        return value
    }

    private fun evaluate(text: String): Any {
        val whole = WHOLE.matchEntire(text.trim())
        if (whole != null) return variableValue(whole.groupValues[1].trim())
        return PART.replace(text) { variableValue(it.groupValues[1].trim()).toString() }
    }

    private fun variableValue(name: String): Any =
        variables.get(name) ?: throw IllegalArgumentException("Variable '$name' is missing")

    /** Calls [callback] when variable [name] changes, until the result is closed. */
    fun subscribe(name: String, callback: () -> Unit): Disposable {
        observers.getOrPut(name) { ArrayList() }.add(callback)
        val variableSubscription = variables.subscribe(name) { callback() }
        return Disposable {
            variableSubscription.close()
            z2zz(this, name, callback)
        }
    }

    companion object {
        private val WHOLE = Regex("^@\\{([^{}]*)\\}$")
        private val PART = Regex("@\\{([^{}]*)\\}")

        /** Removes [callback] from the observers of [name]. */
        @JvmStatic
        fun z2zz(resolver: ExpressionResolverImpl, name: String, callback: () -> Unit) {
            resolver.observers[name]?.remove(callback)
        }
    }
}
