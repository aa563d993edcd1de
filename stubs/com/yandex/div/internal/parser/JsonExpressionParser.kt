// Stand-in for DivKit (com.yandex.div, not served here): reads and writes properties that may hold
// expressions.
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject

object JsonExpressionParser {

    /** An expression from [raw]: expression text as it is, anything else converted and checked. */
    internal fun <R, T : Any> toExpression(
        context: ParsingContext,
        json: JSONObject,
        key: String,
        raw: Any,
        helper: TypeHelper<T>,
        converter: ((R) -> T?)?,
        validator: ValueValidator<T>?,
        default: Expression<T>? = null,
    ): Expression<T> {
        if (Expression.mayBeExpression(raw)) {
            return Expression.MutableExpression(
                key, raw as String, converter, validator ?: ValueValidator { true }, context.logger, helper, default,
            )
        }
        return Expression.constant(convertChecked(json, key, raw, converter, validator, helper))
    }

    @JvmStatic
    fun <T : Any> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
    ): Expression<T> = toExpression<T, T>(context, data, key, data.requireValue(key), helper, null, null)

    @JvmStatic
    fun <T : Any> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        validator: ValueValidator<T>,
    ): Expression<T> = toExpression<T, T>(context, data, key, data.requireValue(key), helper, null, validator)

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ValueValidator<T>? = null,
    ): Expression<T> = toExpression(context, data, key, data.requireValue(key), helper, converter, validator)

    @JvmStatic
    fun <T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
    ): Expression<T>? = optional(context, data, key, null) { toExpression<T, T>(context, data, key, it, helper, null, null) }

    @JvmStatic
    fun <T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        validator: ValueValidator<T>,
    ): Expression<T>? = optional(context, data, key, null) { toExpression<T, T>(context, data, key, it, helper, null, validator) }

    @JvmStatic
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
    ): Expression<T>? = optional(context, data, key, null) { toExpression(context, data, key, it, helper, converter, null) }

    @JvmStatic
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ValueValidator<T>?,
    ): Expression<T>? = optional(context, data, key, null) { toExpression(context, data, key, it, helper, converter, validator) }

    @JvmStatic
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
        defaultValue: Expression<T>?,
    ): Expression<T>? = optional(context, data, key, defaultValue) {
        toExpression(context, data, key, it, helper, converter, null, defaultValue)
    }

    @JvmStatic
    fun <R, T : Any> readOptionalExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ValueValidator<T>?,
        defaultValue: Expression<T>?,
    ): Expression<T>? = optional(context, data, key, defaultValue) {
        toExpression(context, data, key, it, helper, converter, validator, defaultValue)
    }

    @JvmStatic
    fun <R, T : Any> readOptionalExpressionList(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        helper: TypeHelper<T>,
        converter: (R) -> T?,
        validator: ListValidator<T>,
    ): ExpressionList<T>? = optional(context, data, key, null) { raw ->
        val items = readItems(context, data, key, raw) { toExpression(context, data, key, it, helper, converter, null) }
        val constants = items.filterIsInstance<Expression.ConstantExpression<T>>()
        if (constants.size == items.size) checkList(data, key, constants.map { it.value }, validator)
        ExpressionList(key, items, validator)
    }

    @JvmStatic
    fun writeExpression(context: ParsingContext, json: JSONObject, key: String, expression: Expression<*>?) {
        if (expression != null) json.put(key, toJsonValue(expression.rawValue))
    }

    @JvmStatic
    fun <T : Any> writeExpression(
        context: ParsingContext,
        json: JSONObject,
        key: String,
        expression: Expression<T>?,
        converter: (T) -> Any?,
    ) {
        if (expression != null) json.put(key, expressionJson(expression, converter))
    }

    @JvmStatic
    fun <T : Any> writeExpressionList(
        context: ParsingContext,
        json: JSONObject,
        key: String,
        list: ExpressionList<T>?,
        converter: (T) -> Any?,
    ) {
        if (list == null) return
        val array = JSONArray()
        list.expressions.forEach { array.put(expressionJson(it, converter)) }
        json.put(key, array)
    }

    /** Expression text as it is; a constant through [converter]. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> expressionJson(expression: Expression<T>, converter: ((T) -> Any?)?): Any? =
        if (expression is Expression.ConstantExpression && converter != null) {
            toJsonValue(converter(expression.value))
        } else {
            toJsonValue(expression.rawValue)
        }

    /** Reads the value at [key] with [read]: absent gives [default], a wrong value is logged and gives [default]. */
    private inline fun <E> optional(context: ParsingContext, data: JSONObject, key: String, default: E?, read: (Any) -> E): E? {
        val raw = data.optValue(key) ?: return default
        return try {
            read(raw)
        } catch (e: ParsingException) {
            context.logger.logError(e)
            default
        }
    }
}
