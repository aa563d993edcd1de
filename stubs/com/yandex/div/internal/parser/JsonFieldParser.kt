// Stand-in for DivKit (com.yandex.div, not served here): reads and writes the properties of
// templates (Field: a value, a "$key" reference to the data, or absent, inherited from the parent
// template when the template JSON has none).
package com.yandex.div.internal.parser

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONArray
import org.json.JSONObject

object JsonFieldParser {

    /** The library's always-valid check of a string. */
    @JvmStatic
    fun z2zz(value: String): Boolean = true

    /**
     * The field at [key]: its value read with [read], else a "$key" reference, else the parent's
     * field. A wrong value of an optional field is logged and skipped.
     */
    internal fun <T> readFieldWith(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        allowOverride: Boolean,
        parent: Field<*>?,
        optional: Boolean,
        read: (Any) -> T,
    ): Field<T> {
        val raw = data.optValue(key)
        if (raw != null) {
            try {
                return Field.Value(allowOverride, read(raw))
            } catch (e: ParsingException) {
                if (!optional) throw e
                context.logger.logError(e)
            }
        }
        val reference = data.optValue("$$key") as? String
        if (reference != null) return Field.Reference(allowOverride, reference)
        return parent?.withOverridable(allowOverride) ?: Field.Null(allowOverride)
    }

    private fun <T> parentValue(parent: Field<*>?): T? = (parent as? Field.Value<T>)?.value

    private fun <T : EntityTemplate<*>> readTemplate(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        raw: Any,
        parent: T?,
        parser: Lazy<*>,
    ): T {
        val json = raw as? JSONObject ?: throw com.yandex.div.json.typeMismatch(data, key, raw)
        @Suppress("UNCHECKED_CAST")
        return (parser.value as TemplateDeserializer<JSONObject, T>).deserialize(context, parent, json)
    }

    // Plain values.

    @JvmStatic
    fun <T : Any> readField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, false) {
        convertChecked<Any, T>(data, key, it, null, null, null)
    }

    @JvmStatic
    fun <T : Any> readField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        validator: ValueValidator<T>,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, false) {
        convertChecked<Any, T>(data, key, it, null, validator, null)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        converter: (R) -> T?, validator: ValueValidator<T>? = null,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, false) {
        convertChecked(data, key, it, converter, validator, null)
    }

    @JvmStatic
    fun <T : Any> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, true) {
        convertChecked<Any, T>(data, key, it, null, null, null)
    }

    @JvmStatic
    fun <T : Any> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        validator: ValueValidator<T>,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, true) {
        convertChecked<Any, T>(data, key, it, null, validator, null)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        converter: (R) -> T?, validator: ValueValidator<T>? = null,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, true) {
        convertChecked(data, key, it, converter, validator, null)
    }

    // Nested templates.

    @JvmStatic
    fun <T : EntityTemplate<*>> readField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        parser: Lazy<*>,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, false) {
        readTemplate(context, data, key, it, parentValue(parent), parser)
    }

    @JvmStatic
    fun <T : EntityTemplate<*>> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        parser: Lazy<*>,
    ): Field<T> = readFieldWith(context, data, key, allowOverride, parent, true) {
        readTemplate(context, data, key, it, parentValue(parent), parser)
    }

    @JvmStatic
    @JvmOverloads
    fun <T : EntityTemplate<*>> readListField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        parser: Lazy<*>, validator: ListValidator<T>? = null,
    ): Field<List<T>> = readFieldWith(context, data, key, allowOverride, parent, false) { raw ->
        val items = readItems(context, data, key, raw) { readTemplate(context, data, key, it, null, parser) }
        checkList(data, key, items, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <T : EntityTemplate<*>> readOptionalListField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        parser: Lazy<*>, validator: ListValidator<T>? = null,
    ): Field<List<T>> = readFieldWith(context, data, key, allowOverride, parent, true) { raw ->
        val items = readItems(context, data, key, raw) { readTemplate(context, data, key, it, null, parser) }
        checkList(data, key, items, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readOptionalListField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<*>?,
        converter: (R) -> T?, validator: ListValidator<T>? = null,
    ): Field<List<T>> = readFieldWith(context, data, key, allowOverride, parent, true) { raw ->
        val items = readItems(context, data, key, raw) { convertChecked(data, key, it, converter, null, null) }
        checkList(data, key, items, validator)
    }

    // Expressions.

    @JvmStatic
    fun <T : Any> readFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, false) {
        JsonExpressionParser.toExpression<T, T>(context, data, key, it, helper, null, null)
    }

    @JvmStatic
    fun <T : Any> readFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?, validator: ValueValidator<T>,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, false) {
        JsonExpressionParser.toExpression<T, T>(context, data, key, it, helper, null, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?, converter: (R) -> T?, validator: ValueValidator<T>? = null,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, false) {
        JsonExpressionParser.toExpression(context, data, key, it, helper, converter, validator)
    }

    @JvmStatic
    fun <T : Any> readOptionalFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, true) {
        JsonExpressionParser.toExpression<T, T>(context, data, key, it, helper, null, null)
    }

    @JvmStatic
    fun <T : Any> readOptionalFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?, validator: ValueValidator<T>,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, true) {
        JsonExpressionParser.toExpression<T, T>(context, data, key, it, helper, null, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readOptionalFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?, converter: (R) -> T?, validator: ValueValidator<T>? = null,
    ): Field<Expression<T>> = readFieldWith(context, data, key, allowOverride, parent, true) {
        JsonExpressionParser.toExpression(context, data, key, it, helper, converter, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <R, T : Any> readOptionalListFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, helper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<*>?, converter: (R) -> T?, validator: ListValidator<T>? = null,
    ): Field<List<Expression<T>>> = readFieldWith(context, data, key, allowOverride, parent, true) { raw ->
        readItems(context, data, key, raw) { JsonExpressionParser.toExpression(context, data, key, it, helper, converter, null) }
    }

    // Writing.

    /** Writes a value field as its value and a reference field as "$key": name. */
    private fun writeFieldWith(json: JSONObject, key: String, field: Field<*>?, write: (Any?) -> Any?) {
        when (field) {
            is Field.Value -> json.put(key, write(field.value))
            is Field.Reference -> json.put("$$key", field.reference)
            else -> Unit
        }
    }

    @JvmStatic
    fun writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?) {
        writeFieldWith(json, key, field) { toJsonValue(it) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<V>?, converter: (V) -> Any?) {
        writeFieldWith(json, key, field) { toJsonValue(converter(it as V)) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> writeField(
        context: ParsingContext, json: JSONObject, key: String, field: Field<V>?,
        serializer: Lazy<*>,
    ) {
        writeFieldWith(json, key, field) { (serializer.value as Serializer<JSONObject, V>).serialize(context, it as V) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> writeListField(
        context: ParsingContext, json: JSONObject, key: String, field: Field<List<V>>?,
        serializer: Lazy<*>,
    ) {
        writeFieldWith(json, key, field) { list ->
            JSONArray().also { array -> (list as List<V>).forEach { array.put((serializer.value as Serializer<JSONObject, V>).serialize(context, it)) } }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> writeListField(
        context: ParsingContext, json: JSONObject, key: String, field: Field<List<V>>?, converter: (V) -> Any?,
    ) {
        writeFieldWith(json, key, field) { list ->
            JSONArray().also { array -> (list as List<V>).forEach { array.put(toJsonValue(converter(it))) } }
        }
    }

    @JvmStatic
    fun writeExpressionField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?) {
        writeFieldWith(json, key, field) { toJsonValue((it as Expression<*>).rawValue) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> writeExpressionField(
        context: ParsingContext, json: JSONObject, key: String, field: Field<Expression<T>>?, converter: (T) -> Any?,
    ) {
        writeFieldWith(json, key, field) { JsonExpressionParser.expressionJson(it as Expression<T>, converter) }
    }
}

/** Writes an expression field (see [JsonFieldParser.writeExpressionField]). */
fun writeExpressionField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?) =
    JsonFieldParser.writeExpressionField(context, json, key, field)
