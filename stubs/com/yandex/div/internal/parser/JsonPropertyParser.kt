// Stand-in for DivKit (com.yandex.div, not served here): reads and writes plain properties of an
// entity's JSON.
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

object JsonPropertyParser {

    @JvmStatic
    fun readString(context: ParsingContext, data: JSONObject, key: String): String {
        val raw = data.requireValue(key)
        return raw as? String ?: throw typeMismatch(data, key, raw)
    }

    @JvmStatic
    fun <T : Any> read(context: ParsingContext, data: JSONObject, key: String): T =
        convertChecked<Any, T>(data, key, data.requireValue(key), null, null, null)

    @JvmStatic
    fun <T : Any> read(context: ParsingContext, data: JSONObject, key: String, validator: ValueValidator<T>): T =
        convertChecked<Any, T>(data, key, data.requireValue(key), null, validator, null)

    @JvmStatic
    fun <R, T : Any> read(context: ParsingContext, data: JSONObject, key: String, converter: (R) -> T?): T =
        convertChecked(data, key, data.requireValue(key), converter, null, null)

    @JvmStatic
    fun <R, T : Any> read(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
    ): T = convertChecked(data, key, data.requireValue(key), converter, validator, null)

    @JvmStatic
    fun <T> read(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        parser: Lazy<Deserializer<JSONObject, T>>,
    ): T = parseObject(context, data, key, data.requireValue(key), parser.value)

    @JvmStatic
    fun <T : Any> readOptional(context: ParsingContext, data: JSONObject, key: String): T? =
        optional(context) { read<T>(context, data, key) }

    @JvmStatic
    fun <T : Any> readOptional(context: ParsingContext, data: JSONObject, key: String, validator: ValueValidator<T>): T? =
        optional(context) { read(context, data, key, validator) }

    @JvmStatic
    fun <R, T : Any> readOptional(context: ParsingContext, data: JSONObject, key: String, converter: (R) -> T?): T? =
        optional(context) { read(context, data, key, converter) }

    @JvmStatic
    fun <R, T : Any> readOptional(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
    ): T? = optional(context) { read(context, data, key, converter, validator) }

    @JvmStatic
    fun <T> readOptional(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        parser: Lazy<Deserializer<JSONObject, T>>,
    ): T? = optional(context) { read(context, data, key, parser) }

    @JvmStatic
    @JvmOverloads
    fun <T> readList(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        parser: Lazy<Deserializer<JSONObject, T>>,
        validator: ListValidator<T>? = null,
    ): List<T> {
        val items = readItems(context, data, key, data.requireValue(key)) { parseObject(context, data, key, it, parser.value) }
        return checkList(data, key, items, validator)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> readOptionalList(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        parser: Lazy<Deserializer<JSONObject, T>>,
        validator: ListValidator<T>? = null,
    ): List<T>? = optional(context) { readList(context, data, key, parser, validator) }

    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?) {
        if (value != null) json.put(key, toJsonValue(value))
    }

    @JvmStatic
    fun <V> write(context: ParsingContext, json: JSONObject, key: String, value: V?, converter: (V) -> Any?) {
        if (value != null) json.put(key, toJsonValue(converter(value)))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> write(
        context: ParsingContext,
        json: JSONObject,
        key: String,
        value: V?,
        serializer: Lazy<*>,
    ) {
        if (value != null) json.put(key, (serializer.value as Serializer<JSONObject, V>).serialize(context, value))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> writeList(
        context: ParsingContext,
        json: JSONObject,
        key: String,
        values: List<V>?,
        serializer: Lazy<*>,
    ) {
        if (values == null) return
        val array = org.json.JSONArray()
        values.forEach { array.put((serializer.value as Serializer<JSONObject, V>).serialize(context, it)) }
        json.put(key, array)
    }

    /** Runs [read]; a missing value gives null, a wrong one is logged and gives null. */
    internal inline fun <T> optional(context: ParsingContext, read: () -> T): T? = try {
        read()
    } catch (e: ParsingException) {
        if (e.reason != com.yandex.div.json.ParsingExceptionReason.MISSING_VALUE) context.logger.logError(e)
        null
    }
}
