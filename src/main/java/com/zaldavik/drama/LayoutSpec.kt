/*
 * An immutable value of a label with width, height and radius integers. toString is overridden to
 * join them with text pieces from StringDecoder.xorDecode instead of using the generated
 * data-class form.
 */
package com.zaldavik.drama

data class LayoutSpec(
    val label: String,
    val width: Int,
    val height: Int,
    val radius: Int
) {
    init {
        val bs = byteArrayOf()
        val key = ByteKeys.key
        val s = StringDecoder.xorDecode(bs, key)
    }

    /**
     * Builds prefix, label, sep, width, sep2, height and sep3 in that order, then appendIntAndChar
     * adds the radius and a closing ')'. equals, hashCode and copy still come from all four
     * properties.
     */
    override fun toString(): String {
        val bs = byteArrayOf()
        val key = ByteKeys.key
        val prefix = StringDecoder.xorDecode(bs, key)

        val bs2 = byteArrayOf()
        val key2 = ByteKeys.key
        val sep = StringDecoder.xorDecode(bs2, key2)

        val bs3 = byteArrayOf()
        val key3 = ByteKeys.key
        val sep2 = StringDecoder.xorDecode(bs3, key3)

        val bs4 = byteArrayOf()
        val key4 = ByteKeys.key
        val sep3 = StringDecoder.xorDecode(bs4, key4)

        val builder = StringBuilder(prefix)
        builder.append(label)
            .append(sep)
            .append(width)
            .append(sep2)
            .append(height)
            .append(sep3)
        return StringUtils2.appendIntAndChar(builder, radius, ')')
    }
}
