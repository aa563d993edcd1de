@file:JvmName("ArrayHelpersKt")

package kotlin.collections

import io.appmetrica.analytics.impl.e5

import java.util.Comparator

import kotlin.random.Random


/**
 * Writes source[startIndex, endIndex) to destination from index 0; startIndex above endIndex
 * throws IllegalArgumentException.
 */
fun ByteArray.Z55Z2(startIndex: Int, endIndex: Int, destination: ByteArray) {
	copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// Bit 8 of defaultMask selects the default end index, the source's size.
fun Z25(endIndex: Int, defaultMask: Int, source: IntArray, destination: IntArray) {
	source.copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

fun CharArray.Z2Z5(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
	copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun LongArray.zZ22Z(destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
	copyInto(destination, destinationOffset, startIndex, endIndex)
}

// Bit 8 of defaultMask selects the default end index, the source's size.
fun Array<Any?>.ZZZ55(endIndex: Int, defaultMask: Int, destination: Array<Any?>): Array<Any?> =
	copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) size else endIndex)

// Appends the set itself as one element, not its contents.
fun zz5zZ(set: Set<Any?>, array: Array<Any?>): Array<Any?> =
	array.plus(element = set)

/**
 * Returns a new, stably sorted list; the array itself keeps its order.
 */
fun Array<Any?>.ZZz2Z(comparator: Comparator<Any?>): List<Any?> =
	sortedWith(comparator)

// Bit 8 of defaultMask selects the default end index, the source's size.
fun ZZZ2Z(endIndex: Int, source: FloatArray, destination: FloatArray, defaultMask: Int) {
	source.copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

/**
 * A limit of -1 means no limit, so every element is joined and the truncated marker never appears.
 */
fun Array<Any?>.zZ225(): String =
	joinToString(separator = "\n", limit = -1, truncated = "...", transform = null)

fun Z2Z2(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
	source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun zz5zz(endIndex: Int, source: FloatArray, destination: FloatArray) {
	source.copyInto(destination, endIndex = endIndex)
}

/**
 * Throws NoSuchElementException on an empty array.
 */
fun Array<Any?>.z22(random: Random.Default): Any? =
	this.random(random)

/**
 * A null transform falls back to each element's string form, so [1, 2] appends "<1, 2>".
 */
fun Array<Any?>.zZ222(builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
	joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// Set bits of defaultMask select the default values of the matching parameters.
fun Array<Any?>.Z55ZZ(separator: String?, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String =
	joinToString(
		separator = if ((defaultMask and 1) != 0) ", " else separator!!,
		limit = if ((defaultMask and 8) != 0) -1 else 0,
		transform = if ((defaultMask and 32) != 0) null else transform
	)

/**
 * Only indices 0 until toIndex are sorted; elements from toIndex on keep their places. Throws if
 * toIndex exceeds the array's size.
 */
fun z25(toIndex: Int, comparator: Comparator<Any?>, array: Array<Any?>) {
	array.sortWith(comparator, 0, toIndex)
}

fun Array<Any?>.Z522z(value: Any?) {
	fill(value)
}

fun ShortArray.Z22(destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
	copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun LongArray.ZZZ52(value: Long) {
	fill(value)
}

/**
 * Copies the whole source, so destination needs room for size elements from destinationOffset,
 * else IndexOutOfBoundsException.
 */
fun LongArray.z2zZ(destination: LongArray, destinationOffset: Int) {
	copyInto(destination, destinationOffset = destinationOffset)
}

fun BooleanArray.z2zz5() {
	fill(false)
}

fun z2z5z(value: Int, array: IntArray) {
	array.fill(value)
}

// Set bits of defaultMask select the default values of the matching parameters.
fun ByteArray.z2zz2(separator: String?, prefix: String?, postfix: String?, limit: Int, transform: ((Byte) -> CharSequence)?, defaultMask: Int): String =
	joinToString(
		separator = if ((defaultMask and 1) != 0) ", " else separator!!,
		prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
		postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
		limit = if ((defaultMask and 8) != 0) -1 else limit,
		transform = if ((defaultMask and 32) != 0) null else transform
	)
