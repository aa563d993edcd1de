package com.zaldavik.drama

/** The text a [TextIndex] indexes ranges of: its characters, whose ranges it hands out as [TextSlice]s. */
class ByteSource(private val chars: CharSequence) : CharSequence {
    override val length: Int get() = chars.length

    override fun get(index: Int): Char = chars[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = TextSlice(chars, startIndex, endIndex)

    override fun toString(): String = chars.toString()
}

/** A range of a [ByteSource]'s text, read in place. */
class TextSlice(private val chars: CharSequence, private val start: Int, private val end: Int) : CharSequence {
    override val length: Int get() = end - start

    override fun get(index: Int): Char = chars[start + index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = TextSlice(chars, start + startIndex, start + endIndex)

    override fun toString(): String = chars.subSequence(start, end).toString()
}

/** The hash [TextIndex] files its keys by: of the range's characters, ASCII letters taken as lower case (it matches so). */
object HashFunctions {
    @JvmField
    val seed = 0

    @JvmStatic
    fun hash(text: CharSequence, start: Int, end: Int): Int {
        var hash = seed
        for (i in start until end) {
            var c = text[i].code
            if (c in 65..90) c += 32
            hash = 31 * hash + c
        }
        return hash
    }
}
