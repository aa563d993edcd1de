// Stand-in for DivKit (com.yandex.div, not served here): builds entity properties from a template's
// fields and the data that uses the template. A value in the data wins over an overridable field;
// a reference field takes the data's value under the referenced key.
package com.yandex.div.internal.parser

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

object JsonFieldResolver {

    /**
     * The property [key]: from the data (read with [read]) where the data has it and the field
     * may be overridden, else the field's own value ([resolveValue]), else the referenced data value.
     */
    private fun <T> resolveWith(
        data: JSONObject,
        key: String,
        field: Field<*>?,
        read: (String, Any) -> T,
        resolveValue: (Any?) -> T,
    ): T {
        val own = data.optValue(key)
        if (own != null && (field == null || field !is Field.Value || field.overridable)) return read(key, own)
        return when (field) {
            is Field.Value -> resolveValue(field.value)
            is Field.Reference -> {
                val referenced = data.optValue(field.reference) ?: throw missingValue(data, field.reference)
                read(field.reference, referenced)
            }
            else -> throw missingValue(data, key)
        }
    }

    private inline fun <T> optional(context: ParsingContext, read: () -> T): T? = try {
        read()
    } catch (e: ParsingException) {
        if (e.reason != ParsingExceptionReason.MISSING_VALUE) context.logger.logError(e)
        null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> self(value: Any?): T = value as T

    private fun <T : EntityTemplate<*>, R> resolveTemplate(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        field: Field<*>?,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>,
        parser: Lazy<Deserializer<JSONObject, R>>,
    ): R {
        val own = data.optValue(key)
        if (field is Field.Value) {
            val nested = own as? JSONObject
            if (nested != null || !field.overridable || own == null) {
                return resolver.value.resolve(context, self<T>(field.value), nested ?: JSONObject())
            }
        }
        return resolveWith(data, key, field, { k, raw -> parseObject(context, data, k, raw, parser.value) }) {
            resolver.value.resolve(context, self<T>(it), JSONObject())
        }
    }

    private fun <T : EntityTemplate<*>, R> resolveTemplateList(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        field: Field<*>?,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>,
        parser: Lazy<Deserializer<JSONObject, R>>,
    ): List<R> = resolveWith(
        data, key, field,
        { k, raw -> readItems(context, data, k, raw) { parseObject(context, data, k, it, parser.value) } },
    ) { templates ->
        self<List<T>>(templates).mapNotNull { template ->
            try {
                resolver.value.resolve(context, template, JSONObject())
            } catch (e: ParsingException) {
                context.logger.logError(e)
                null
            }
        }
    }

    // Plain values.

    @JvmStatic
    fun <T : Any> resolve(context: ParsingContext, field: Field<*>?, data: JSONObject, key: String): T =
        resolveWith(data, key, field, { k, raw -> convertChecked<Any, T>(data, k, raw, null, null, null) }) { self(it) }

    @JvmStatic
    fun <T : Any> resolve(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, validator: ValueValidator<T>,
    ): T = resolveWith(data, key, field, { k, raw -> convertChecked<Any, T>(data, k, raw, null, validator, null) }) { self(it) }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> resolve(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, converter: (R) -> T?,
        validator: ValueValidator<T>? = null,
    ): T = resolveWith(data, key, field, { k, raw -> convertChecked(data, k, raw, converter, validator, null) }) { self(it) }

    @JvmStatic
    fun <T : Any> resolveOptional(context: ParsingContext, field: Field<*>?, data: JSONObject, key: String): T? =
        optional(context) { resolve(context, field, data, key) }

    @JvmStatic
    fun <T : Any> resolveOptional(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, validator: ValueValidator<T>,
    ): T? = optional(context) { resolve(context, field, data, key, validator) }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> resolveOptional(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, converter: (R) -> T?,
        validator: ValueValidator<T>? = null,
    ): T? = optional(context) { resolve(context, field, data, key, converter, validator) }

    // Entities from nested templates.

    @JvmStatic
    fun <T : EntityTemplate<*>, R> resolve(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>, parser: Lazy<Deserializer<JSONObject, R>>,
    ): R = resolveTemplate(context, data, key, field, resolver, parser)

    @JvmStatic
    fun <T : EntityTemplate<*>, R> resolveOptional(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>, parser: Lazy<Deserializer<JSONObject, R>>,
    ): R? = optional(context) { resolveTemplate(context, data, key, field, resolver, parser) }

    @JvmStatic
    @JvmOverloads
    fun <T : EntityTemplate<*>, R> resolveList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>, parser: Lazy<Deserializer<JSONObject, R>>,
        validator: ListValidator<R>? = null,
    ): List<R> = checkList(data, key, resolveTemplateList(context, data, key, field, resolver, parser), validator)

    @JvmStatic
    @JvmOverloads
    fun <T : EntityTemplate<*>, R> resolveOptionalList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        resolver: Lazy<TemplateResolver<JSONObject, T, R>>, parser: Lazy<Deserializer<JSONObject, R>>,
        validator: ListValidator<R>? = null,
    ): List<R>? = optional(context) { resolveList(context, field, data, key, resolver, parser, validator) }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> resolveOptionalList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, converter: (R) -> T?,
        validator: ListValidator<T>? = null,
    ): List<T>? = optional(context) {
        val list = resolveWith(
            data, key, field,
            { k, raw -> readItems(context, data, k, raw) { convertChecked(data, k, it, converter, null, null) } },
        ) { self(it) }
        checkList(data, key, list, validator)
    }

    // Expressions.

    private fun <R, T : Any> resolveExpressionWith(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?, default: Expression<T>?,
    ): Expression<T> = resolveWith(data, key, field, { k, raw ->
        JsonExpressionParser.toExpression(context, data, k, raw, helper, converter, validator, default)
    }) { self(it) }

    @JvmStatic
    fun <T : Any> resolveExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
    ): Expression<T> = resolveExpressionWith<T, T>(context, field, data, key, helper, null, null, null)

    @JvmStatic
    fun <T : Any> resolveExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        validator: ValueValidator<T>,
    ): Expression<T> = resolveExpressionWith<T, T>(context, field, data, key, helper, null, validator, null)

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> resolveExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?, validator: ValueValidator<T>? = null,
    ): Expression<T> = resolveExpressionWith(context, field, data, key, helper, converter, validator, null)

    @JvmStatic
    fun <T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
    ): Expression<T>? = optional(context) { resolveExpressionWith<T, T>(context, field, data, key, helper, null, null, null) }

    @JvmStatic
    fun <T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        validator: ValueValidator<T>,
    ): Expression<T>? = optional(context) {
        resolveExpressionWith<T, T>(context, field, data, key, helper, null, validator, null)
    }

    @JvmStatic
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?,
    ): Expression<T>? = optional(context) {
        resolveExpressionWith(context, field, data, key, helper, converter, null, null)
    }

    @JvmStatic
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?, validator: ValueValidator<T>?,
    ): Expression<T>? = optional(context) {
        resolveExpressionWith(context, field, data, key, helper, converter, validator, null)
    }

    @JvmStatic
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?, defaultValue: Expression<T>?,
    ): Expression<T>? = optional(context) {
        resolveExpressionWith(context, field, data, key, helper, converter, null, defaultValue)
    } ?: defaultValue

    @JvmStatic
    fun <R, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?, validator: ValueValidator<T>?, defaultValue: Expression<T>?,
    ): Expression<T>? = optional(context) {
        resolveExpressionWith(context, field, data, key, helper, converter, validator, defaultValue)
    } ?: defaultValue

    @JvmStatic
    fun <R, T : Any> resolveOptionalExpressionList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String, helper: TypeHelper<T>,
        converter: (R) -> T?,
    ): List<Expression<T>>? = optional(context) {
        resolveWith(data, key, field, { k, raw ->
            readItems(context, data, k, raw) { JsonExpressionParser.toExpression(context, data, k, it, helper, converter, null) }
        }) { self(it) }
    }

}
