// Stand-in for DivKit (com.yandex.div, not served here): errors raised while reading JSON.
package com.yandex.div.json

import org.json.JSONArray
import org.json.JSONObject

class ParsingException(
    val reason: ParsingExceptionReason,
    message: String,
    cause: Throwable? = null,
    val source: Any? = null,
) : RuntimeException(message, cause)

enum class ParsingExceptionReason {
    MISSING_VALUE,
    INVALID_VALUE,
    TYPE_MISMATCH,
    MISSING_TEMPLATE,
}

fun missingValue(json: JSONObject, key: String): ParsingException =
    ParsingException(ParsingExceptionReason.MISSING_VALUE, "Value for key '$key' is missing", source = json)

fun invalidValue(json: JSONObject, key: String, value: Any?, cause: Throwable? = null): ParsingException =
    ParsingException(ParsingExceptionReason.INVALID_VALUE, "Value '$value' for key '$key' is not valid", cause, json)

fun invalidValue(array: JSONArray, key: String, index: Int, value: Any?): ParsingException =
    ParsingException(ParsingExceptionReason.INVALID_VALUE, "Value '$value' at $index position of '$key' is not valid", source = array)

fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException(
        ParsingExceptionReason.TYPE_MISMATCH,
        "Value for key '$key' has wrong type ${value?.javaClass?.name}",
        source = json,
    )

fun missingTemplate(json: JSONObject, templateId: String): ParsingException =
    ParsingException(ParsingExceptionReason.MISSING_TEMPLATE, "Template '$templateId' is missing", source = json)
