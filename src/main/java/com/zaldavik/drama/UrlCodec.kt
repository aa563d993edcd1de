package com.zaldavik.drama

import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder

// Percent-encoding of URL parts for [UrlBuilder] (RFC 3986).

/** The characters every URL part keeps as they are: letters, digits and "-._~". */
val UNENCODED_CHARS: Set<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

/** The characters a path segment keeps besides [UNENCODED_CHARS]: the sub-delimiters, ':' and '@'. */
val EXTRA_UNENCODED_CHARS: Set<Char> = ":@!$&'()*+,;=".toSet()

/** [UNENCODED_CHARS] as bytes. */
val UNENCODED_BYTES: Set<Byte> = UNENCODED_CHARS.map { it.code.toByte() }.toSet()

/** [EXTRA_UNENCODED_CHARS] as bytes. */
val EXTRA_UNENCODED_BYTES: Set<Byte> = EXTRA_UNENCODED_CHARS.map { it.code.toByte() }.toSet()

private const val HEX_DIGITS = "0123456789ABCDEF"

/** The characters [start] until [end] of [text], encoded by [encoder], in a buffer to read. */
fun encodeToBuffer(encoder: CharsetEncoder, text: String, start: Int, end: Int): SinkBuffer {
    val bytes = encoder.encode(CharBuffer.wrap(text, start, end))
    val array = ByteArray(bytes.remaining())
    bytes.get(array)
    return SinkBuffer().write(array)
}

/** [byte] as "%" and two upper-case hex digits. */
fun percentEncode(byte: Byte): String {
    val value = byte.toInt() and 0xff
    return "%" + HEX_DIGITS[value shr 4] + HEX_DIGITS[value and 0xf]
}

/**
 * A query parameter name or value, percent-encoded as UTF-8; a space becomes "+" when
 * [spaceToPlus], else "%20".
 */
fun String.encodeQueryParameterNameOrValue(spaceToPlus: Boolean): String = buildString {
    for (byte in this@encodeQueryParameterNameOrValue.toByteArray(Charsets.UTF_8)) {
        when {
            byte == ' '.code.toByte() -> append(if (spaceToPlus) "+" else "%20")
            byte in UNENCODED_BYTES -> append(byte.toInt().toChar())
            else -> append(percentEncode(byte))
        }
    }
}

/**
 * The characters [start] until [end] of [text] with their "%XX" sequences decoded as UTF-8; "+"
 * becomes a space when [plusIsSpace]. A "%" without two hex digits after it is kept as it is.
 */
fun decodeRange(start: Int, end: Int, text: String, plusIsSpace: Boolean): String {
    val out = java.io.ByteArrayOutputStream(end - start)
    var index = start
    while (index < end) {
        val char = text[index]
        if (char == '%' && index + 2 < end &&
            Character.digit(text[index + 1], 16) >= 0 && Character.digit(text[index + 2], 16) >= 0
        ) {
            out.write(Character.digit(text[index + 1], 16) * 16 + Character.digit(text[index + 2], 16))
            index += 3
            continue
        }
        val piece = if (plusIsSpace && char == '+') " " else char.toString()
        out.write(piece.toByteArray(Charsets.UTF_8))
        index++
    }
    return String(out.toByteArray(), Charsets.UTF_8)
}

/** A query name, value or fragment decoded: "%XX" sequences and "+" as a space. */
fun String.decodeQueryComponent(): String = decodeRange(0, length, this, true)

/** A path segment (or user name) decoded from its percent-encoded form; "+" stays. */
fun String.encodeNameOrValueForEncode(): String = decodeRange(0, length, this, false)

/** Sets the values of [name] to [values], replacing those it had. */
fun IndexedDelegate.setIndexed(name: String, values: List<String>) {
    ensureListForKey(name).clear()
    appendAll(name, values)
}

/** The query parameters of a [UrlBuilder], kept percent-encoded in [encodedParameters]. */
class DecodedParameters(@JvmField val encodedParameters: IndexedDelegate)

/** The decoded names and values of the [encoded] query parameters. */
@Suppress("UNCHECKED_CAST")
fun buildParameters(encoded: IndexedDelegate): Map<String, List<String>> =
    (encoded.names() as Set<String>).associate { name ->
        name.decodeQueryComponent() to ((encoded.getAll(name) as List<String>?).orEmpty().map { it.decodeQueryComponent() })
    }
