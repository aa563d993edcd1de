@file:JvmName("StringHelperExtensionsKt")

package kotlin.text

import java.nio.charset.CharacterCodingException
import kotlin.random.Random

public fun StringBuilder.Z22() {
  this.clear()
}

public fun CharSequence.Z25(other: String, ignoreCase: Boolean): Boolean {
  return this.contains(other, ignoreCase)
}

public fun String.Z2Z(): String {
  return this.prependIndent()
}

public fun String.Z2ZZ(prefix: String): Boolean {
  return this.startsWith(prefix, true)
}

public fun String.Z2Zz(suffix: String): String {
  return this.removeSuffix(suffix)
}

public fun String.Z2z(delimiters: CharArray): Sequence<String> {
  return this.splitToSequence(*delimiters)
}

public fun String.Z52(prefix: String): Boolean {
  return this.startsWith(prefix)
}

public fun String.Z522z(suffix: Char): Boolean {
  return this.endsWith(suffix)
}

public fun String.Z5252(count: Int): String {
  return this.repeat(count)
}

public fun String.Z5255(oldValue: String, newValue: String): String {
  return this.replace(oldValue, newValue)
}

public fun String.Z525z(): String {
  // Returns "" when there is no dot. "a.b.c" gives "a.b".
  return this.substringBeforeLast('.', "")
}

public fun String.Z55(delimiter: String): String {
  return this.substringAfter(delimiter, "")
}

public fun CharSequence.Z55Z2(other: String): Boolean {
  return this.contains(other)
}

public fun String.Z55ZZ(startIndex: Int, defaultsMask: Int, sequence: CharSequence): Int {
  // A set bit 2 makes the search start at 0 and ignores startIndex. So mask 2 with startIndex 5
  // still finds a match at index 3.
  return sequence.indexOf(this, if ((defaultsMask and 2) != 0) 0 else startIndex, false)
}

public fun String.Z55Zz(): String {
  // Strips only when the text both starts and ends with a quote, so a lone quote stays.
  return this.removeSurrounding("\"")
}

public fun CharSequence.ZZZ2Z(char: Char): Boolean {
  return this.contains(char)
}

public fun String.ZZZ2z(): List<String> {
  // Splits on CRLF, LF and CR alike.
  return this.lines()
}

public fun CharSequence.ZZZ52(suffix: String): Boolean {
  return this.endsWith(suffix)
}

public fun String.ZZZ55(): ByteArray {
  // A lone surrogate throws CharacterCodingException here rather than being replaced.
  return this.encodeToByteArray(throwOnInvalidSequence = true)
}

public fun String.ZZZ5Z(): String {
  // Pads on the right to 64 chars, so "ab" gets 62 zeros. Input of 64 chars or more comes back
  // unchanged.
  return this.padEnd(64, '0')
}

public fun CharSequence.ZZZ5z(delimiters: CharArray): List<String> {
  return this.split(*delimiters)
}

public fun String.ZZZz2(delimiter: Char): String {
  return this.substringBefore(delimiter)
}

public fun String.ZZZz5(delimiter: String): String {
  return this.substringAfterLast(delimiter)
}

public fun String.ZZz2Z(): Sequence<String> {
  return this.lineSequence()
}

public fun String.ZZz2z(): CharSequence {
  return (this as CharSequence).reversed()
}

public fun CharSequence.ZZz5Z(
  delimiters: Array<String>,
  limit: Int,
  defaultsMask: Int
): List<String> {
  // A limit of 0 means no limit. With a positive limit, the last piece keeps the rest of the input
  // unsplit.
  return this.split(*delimiters, ignoreCase = false,
      limit = if ((defaultsMask and 4) != 0) 0 else limit)
}

public fun String.ZZz5z(): String {
  // When there is no '$', the whole text comes back.
  return this.substringAfter('$')
}

public fun String.ZzZZZ(): CharSequence {
  return (this as CharSequence).trimEnd()
}

public fun String.ZzzZ5(): String {
  return this.trimMargin()
}

public fun String.z(): String {
  // Drops the first line: "a\nb" gives "b", and text without a newline gives "".
  return this.substringAfter('\n', "")
}

public fun CharSequence.z25(char: Char, startIndex: Int, defaultsMask: Int): Int {
  // With bit 2 set, the search starts from the last index. On an empty sequence that index is -1,
  // so the result is -1.
  return this.lastIndexOf(char,
      if ((defaultsMask and 2) != 0) this.lastIndex else startIndex, false)
}

public fun String.z2Z2Z(): String {
  // "x.tar.gz" gives "gz", and a name with no dot gives "".
  return this.substringAfterLast('.', "")
}

public fun String.z2z(delimiter: String): String {
  return this.substringAfter(delimiter)
}

public fun String.z2z22(delimiter: String): String {
  return this.substringBefore(delimiter)
}

public fun String.z2z25(delimiter: Char): String {
  return this.substringAfterLast(delimiter)
}

public fun String.z2z52(prefix: String): String {
  return this.removePrefix(prefix)
}

public fun String.z2z55(): Boolean {
  return (this as CharSequence).startsWith("multipart/", true)
}

public fun String.z2z5z(): Boolean {
  return this.endsWith(".class", true)
}

public fun CharSequence.z2zz2(char: Char, startIndex: Int, defaultsMask: Int): Int {
  return this.indexOf(char, if ((defaultsMask and 2) != 0) 0 else startIndex, false)
}

public fun String.z2zz5(suffix: String): Boolean {
  return this.endsWith(suffix)
}

public fun String.z52(delimiter: String): String {
  return this.substringBeforeLast(delimiter)
}

public fun String.z55(): CharSequence {
  return (this as CharSequence).trimStart()
}

public fun String?.zZ222(other: String?): Boolean {
  // Two nulls count as equal.
  return this.equals(other, true)
}

public fun String?.zZ225(other: String?): Boolean {
  return this.equals(other, ignoreCase = false)
}

public fun String.zz55Z(delimiter: Char): String {
  return this.substringBeforeLast(delimiter)
}

public fun String.zz55z(prefix: Char): Boolean {
  return this.startsWith(prefix)
}

public fun String.zz5z5(): Char {
  // Throws on an empty string and on any string longer than one char.
  return this.single()
}

public fun CharSequence.zz5zZ(chars: CharArray, startIndex: Int): Int {
  return this.indexOfAny(chars, startIndex)
}
