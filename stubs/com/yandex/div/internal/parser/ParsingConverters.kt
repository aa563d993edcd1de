// Stand-in for DivKit (com.yandex.div, not served here): converters between raw JSON values and
// the property types (a null result marks a value that can't be converted).
@file:JvmName("ParsingConvertersKt")
package com.yandex.div.internal.parser

import android.graphics.Color
import android.net.Uri

@JvmField
val NUMBER_TO_INT: (Any) -> Long? = { (it as? Number)?.toLong() }

@JvmField
val NUMBER_TO_DOUBLE: (Any) -> Double? = { (it as? Number)?.toDouble() }

@JvmField
val ANY_TO_BOOLEAN: (Any) -> Boolean? = {
    when (it) {
        is Boolean -> it
        is Number -> when (it.toInt()) {
            0 -> false
            1 -> true
            else -> null
        }
        is String -> when (it) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }
        else -> null
    }
}

@JvmField
val STRING_TO_COLOR_INT: (Any) -> Int? = {
    when (it) {
        is String -> parseColor(it)
        is Int -> it
        else -> null
    }
}

@JvmField
val COLOR_INT_TO_STRING: (Int) -> String = { color ->
    "#" + String.format("%08X", color)
}

@JvmField
val ANY_TO_URI: (Any) -> Uri? = {
    when (it) {
        is String -> Uri.parse(it)
        is Uri -> it
        else -> null
    }
}

@JvmField
val URI_TO_STRING: (Uri) -> String = { it.toString() }

/** Reads #RGB, #ARGB, #RRGGBB and #AARRGGBB. */
private fun parseColor(text: String): Int? {
    if (!text.startsWith("#")) return null
    val digits = text.substring(1)
    val value = digits.toLongOrNull(16) ?: return null
    return when (digits.length) {
        3, 4 -> {
            val a = if (digits.length == 4) (value shr 12 and 0xF).toInt() * 17 else 255
            val r = (value shr 8 and 0xF).toInt() * 17
            val g = (value shr 4 and 0xF).toInt() * 17
            val b = (value and 0xF).toInt() * 17
            Color.argb(a, r, g, b)
        }
        6 -> (0xFF000000L or value).toInt()
        8 -> value.toInt()
        else -> null
    }
}
