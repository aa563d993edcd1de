@file:JvmName("StringHelpersKt")

package kotlin.text

import java.nio.charset.CharacterCodingException
import kotlin.random.Random

public fun Z(oldChar: Char, text: String, newChar: Char): String {
  return text.replace(oldChar, newChar)
}

public fun Z22(builder: StringBuilder) {
  builder.clear()
}

public fun Z25(sequence: CharSequence, other: String, ignoreCase: Boolean): Boolean {
  return sequence.contains(other, ignoreCase)
}

public fun Z2Z(text: String): String {
  return text.prependIndent()
}

public fun Z2ZZ(text: String, prefix: String): Boolean {
  return text.startsWith(prefix, true)
}

public fun Z2Zz(text: String, suffix: String): String {
  return text.removeSuffix(suffix)
}

public fun Z2z(text: String, delimiters: CharArray): Sequence<String> {
  return text.splitToSequence(*delimiters)
}

public fun Z52(text: String, prefix: String): Boolean {
  return text.startsWith(prefix)
}

public fun Z522z(text: String, suffix: Char): Boolean {
  return text.endsWith(suffix)
}

public fun Z5252(text: String, count: Int): String {
  return text.repeat(count)
}

public fun Z5255(text: String, oldValue: String, newValue: String): String {
  return text.replace(oldValue, newValue)
}

public fun Z525Z(startIndex: Int, text: String, prefix: String): Boolean {
  return text.startsWith(prefix, startIndex)
}

public fun Z525z(text: String): String {
  // Returns "" when there is no dot. "a.b.c" gives "a.b".
  return text.substringBeforeLast('.', "")
}

public fun Z55(text: String, delimiter: String): String {
  return text.substringAfter(delimiter, "")
}

public fun Z55Z2(sequence: CharSequence, other: String): Boolean {
  return sequence.contains(other)
}

// defaultsMask follows Kotlin's default-argument mask: bit 2 means startIndex takes its default
public fun Z55ZZ(string: String, startIndex: Int, defaultsMask: Int, sequence: CharSequence): Int {
  // A set bit 2 makes the search start at 0 and ignores startIndex. So mask 2 with startIndex 5
  // still finds a match at index 3.
  return sequence.indexOf(string, if ((defaultsMask and 2) != 0) 0 else startIndex, false)
}

public fun Z55Zz(text: String): String {
  // Strips only when the text both starts and ends with a quote, so a lone quote stays.
  return text.removeSurrounding("\"")
}

public fun ZZZ2Z(sequence: CharSequence, char: Char): Boolean {
  return sequence.contains(char)
}

public fun ZZZ2z(text: String): List<String> {
  // Splits on CRLF, LF and CR alike.
  return text.lines()
}

public fun ZZZ52(sequence: CharSequence, suffix: String): Boolean {
  return sequence.endsWith(suffix)
}

public fun ZZZ55(text: String): ByteArray {
  // A lone surrogate throws CharacterCodingException here rather than being replaced.
  return text.encodeToByteArray(throwOnInvalidSequence = true)
}

public fun ZZZ5Z(text: String): String {
  // Pads on the right to 64 chars, so "ab" gets 62 zeros. Input of 64 chars or more comes back
  // unchanged.
  return text.padEnd(64, '0')
}

public fun ZZZ5z(sequence: CharSequence, delimiters: CharArray): List<String> {
  return sequence.split(*delimiters)
}

public fun ZZZz2(text: String, delimiter: Char): String {
  return text.substringBefore(delimiter)
}

public fun ZZZz5(text: String, delimiter: String): String {
  return text.substringAfterLast(delimiter)
}

public fun ZZz2Z(text: String): Sequence<String> {
  return text.lineSequence()
}

public fun ZZz2z(text: String): CharSequence {
  return (text as CharSequence).reversed()
}

public fun ZZz55(random: Random): Char {
  // Each call picks one char of this string with equal odds, using the given generator.
  return "23456789abcdefghjkmnpqrstvwxyz".random(random)
}

// defaultsMask follows Kotlin's default-argument mask: bit 4 means limit takes its default
public fun ZZz5Z(
  sequence: CharSequence,
  delimiters: Array<String>,
  limit: Int,
  defaultsMask: Int
): List<String> {
  // A limit of 0 means no limit. With a positive limit, the last piece keeps the rest of the input
  // unsplit.
  return sequence.split(*delimiters, ignoreCase = false,
      limit = if ((defaultsMask and 4) != 0) 0 else limit)
}

public fun ZZz5z(text: String): String {
  // When there is no '$', the whole text comes back.
  return text.substringAfter('$')
}

public fun ZzZZZ(text: String): CharSequence {
  return (text as CharSequence).trimEnd()
}

public fun ZzzZ5(text: String): String {
  return text.trimMargin()
}

public fun z(text: String): String {
  // Drops the first line: "a\nb" gives "b", and text without a newline gives "".
  return text.substringAfter('\n', "")
}

// defaultsMask follows Kotlin's default-argument mask: bit 2 means startIndex takes its default
public fun z22(defaultsMask: Int, text: String, string: String): Int {
  return text.lastIndexOf(string, if ((defaultsMask and 2) != 0) text.lastIndex else 0, false)
}

// defaultsMask follows Kotlin's default-argument mask: bit 2 means startIndex takes its default
public fun z25(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
  // With bit 2 set, the search starts from the last index. On an empty sequence that index is -1,
  // so the result is -1.
  return sequence.lastIndexOf(char,
      if ((defaultsMask and 2) != 0) sequence.lastIndex else startIndex, false)
}

public fun z2Z(startIndex: Int, text: String): Boolean {
  return (text as CharSequence).startsWith("boundary=", startIndex, true)
}

public fun z2Z2Z(text: String): String {
  // "x.tar.gz" gives "gz", and a name with no dot gives "".
  return text.substringAfterLast('.', "")
}

public fun z2Z55(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: String):
    Boolean {
  return text.regionMatches(thisOffset, other, otherOffset, length)
}

public fun z2Z5Z(startIndex: Int, text: String, prefix: String): Boolean {
  return text.startsWith(prefix, startIndex, true)
}

public fun z2z(text: String, delimiter: String): String {
  return text.substringAfter(delimiter)
}

public fun z2z22(text: String, delimiter: String): String {
  return text.substringBefore(delimiter)
}

public fun z2z25(text: String, delimiter: Char): String {
  return text.substringAfterLast(delimiter)
}

public fun z2z2z(thisOffset: Int, length: Int, text: String): Boolean {
  // Compared ignoring case. A length over 8 or one running past the text's end gives false.
  return text.regionMatches(thisOffset, "Infinity", 0, length, true)
}

public fun z2z52(text: String, prefix: String): String {
  return text.removePrefix(prefix)
}

public fun z2z55(text: String): Boolean {
  return (text as CharSequence).startsWith("multipart/", true)
}

public fun z2z5z(text: String): Boolean {
  return text.endsWith(".class", true)
}

@Throws(CharacterCodingException::class)
public fun z2zZ(endIndex: Int, bytes: ByteArray): String {
  // Decodes bytes 0 until endIndex as UTF-8. An endIndex past the array size throws.
  return bytes.decodeToString(0, endIndex)
}

// defaultsMask follows Kotlin's default-argument mask: bit 2 means startIndex takes its default
public fun z2zz2(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
  return sequence.indexOf(char, if ((defaultsMask and 2) != 0) 0 else startIndex, false)
}

public fun z2zz5(text: String, suffix: String): Boolean {
  return text.endsWith(suffix)
}

public fun z52(text: String, delimiter: String): String {
  return text.substringBeforeLast(delimiter)
}

public fun z55(text: String): CharSequence {
  return (text as CharSequence).trimStart()
}

public fun zZ222(text: String?, other: String?): Boolean {
  // Two nulls count as equal.
  return text.equals(other, true)
}

public fun zZ225(text: String?, other: String?): Boolean {
  return text.equals(other, ignoreCase = false)
}

@Suppress("DEPRECATION")
public fun zZ22Z(): String {
  return "yandex".capitalize()
}

public fun zz55Z(text: String, delimiter: Char): String {
  return text.substringBeforeLast(delimiter)
}

public fun zz55z(text: String, prefix: Char): Boolean {
  return text.startsWith(prefix)
}

public fun zz5z2(length: Int, text: String): String {
  // For example "7" with length 3 gives "007". A negative length throws IllegalArgumentException.
  return text.padStart(length, '0')
}

public fun zz5z5(text: String): Char {
  // Throws on an empty string and on any string longer than one char.
  return text.single()
}

public fun zz5zZ(sequence: CharSequence, chars: CharArray, startIndex: Int): Int {
  return sequence.indexOfAny(chars, startIndex)
}
