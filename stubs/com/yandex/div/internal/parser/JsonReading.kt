// Stand-in for DivKit (com.yandex.div, not served here): the shared steps of reading JSON values
// (lookup, conversion, type and value checks).
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject

/** The value at [key], or null when it is absent or JSON null. */
internal fun JSONObject.optValue(key: String): Any? {
    val value = opt(key)
    return if (value == null || value == JSONObject.NULL) null else value
}

internal fun JSONObject.requireValue(key: String): Any = optValue(key) ?: throw missingValue(this, key)

/** Converts [raw] with [converter] (or takes it as it is) and checks its type and value. */
@Suppress("UNCHECKED_CAST")
internal fun <R, T : Any> convertChecked(
    json: JSONObject,
    key: String,
    raw: Any,
    converter: ((R) -> T?)?,
    validator: ValueValidator<T>?,
    helper: TypeHelper<T>?,
): T {
    val converted: T = try {
        if (converter == null) raw as T else converter(raw as R) ?: throw invalidValue(json, key, raw)
    } catch (e: ClassCastException) {
        throw typeMismatch(json, key, raw)
    } catch (e: ParsingException) {
        throw e
    } catch (e: Exception) {
        throw invalidValue(json, key, raw, e)
    }
    if (helper != null && !helper.isTypeValid(converted)) throw typeMismatch(json, key, raw)
    try {
        if (validator != null && !validator.isValid(converted)) throw invalidValue(json, key, raw)
    } catch (e: ClassCastException) {
        throw typeMismatch(json, key, raw)
    }
    return converted
}

internal fun <T> parseObject(
    context: ParsingContext,
    json: JSONObject,
    key: String,
    raw: Any,
    parser: Deserializer<JSONObject, T>,
): T {
    val item = raw as? JSONObject ?: throw typeMismatch(json, key, raw)
    return parser.deserialize(context, item)
}

/** Reads each item of an array with [read]; items that fail are logged and left out. */
internal fun <T> readItems(
    context: ParsingContext,
    json: JSONObject,
    key: String,
    raw: Any,
    read: (Any) -> T,
): List<T> {
    val array = raw as? JSONArray ?: throw typeMismatch(json, key, raw)
    val result = ArrayList<T>(array.length())
    for (i in 0 until array.length()) {
        val item = array.opt(i)
        if (item == null || item == JSONObject.NULL) continue
        try {
            result.add(read(item))
        } catch (e: ParsingException) {
            context.logger.logError(e)
        } catch (e: ClassCastException) {
            context.logger.logError(invalidValue(array, key, i, item))
        }
    }
    return result
}

internal fun <T> checkList(json: JSONObject, key: String, list: List<T>, validator: ListValidator<T>?): List<T> {
    if (validator != null && !validator.isValid(list)) throw invalidValue(json, key, list)
    return list
}

/** JSON form of a value: serializable and plain values as they are, lists as arrays. */
internal fun toJsonValue(value: Any?): Any? = when (value) {
    null -> null
    is List<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
    is android.net.Uri -> value.toString()
    else -> value
}
