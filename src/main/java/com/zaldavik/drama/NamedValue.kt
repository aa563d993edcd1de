/*
 * Data class holding a tag; toString returns a decoded prefix, then the tag, then ')'.
 */
package com.zaldavik.drama

data class NamedValue(val tag: String): EmptyBase() {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), CipherKeys.key) + tag + ')'
}
