package com.zaldavik.drama

/**
 * The header lines of an HTTP request or response: names and values side by side in
 * [namesAndValues] (name at an even index, its value after it). Names match ignoring case.
 */
class HeaderSet(@JvmField val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {

    val size: Int get() = namesAndValues.size / 2

    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    /** The last value given for [name], or null. */
    operator fun get(name: String): String? {
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) return namesAndValues[i + 1]
            i -= 2
        }
        return null
    }

    fun values(name: String): List<String> =
        (0 until size).filter { name.equals(name(it), ignoreCase = true) }.map { value(it) }

    fun names(): Set<String> = (0 until size).mapTo(sortedSetOf(String.CASE_INSENSITIVE_ORDER)) { name(it) }

    /** A builder holding these lines, to change them into a new set. */
    fun newBuilder(): HeaderBuilder {
        val builder = HeaderBuilder(1)
        builder.namesAndValues.addAll(namesAndValues.asList())
        return builder
    }

    override fun iterator(): Iterator<Pair<String, String>> = (0 until size).map { name(it) to value(it) }.iterator()

    override fun equals(other: Any?): Boolean = other is HeaderSet && other.namesAndValues.contentEquals(namesAndValues)

    override fun hashCode(): Int = namesAndValues.contentHashCode()

    override fun toString(): String = (0 until size).joinToString("\n") { "${name(it)}: ${value(it)}" }
}
