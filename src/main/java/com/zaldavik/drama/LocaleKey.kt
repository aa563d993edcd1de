/*
 * Value key made of a tag, a version number and a Locale, used as a list item; equality and
 * hashing both use all three fields, so equal keys hash alike.
 */
package com.zaldavik.drama

import java.util.Locale

class LocaleKey(
    val tag: String,
    val version: Int,
    val locale: Locale
) : ListItem() {

    init {
        byteArrayOf().xor(ByteKeys.key)
        byteArrayOf().xor(ByteKeys.key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LocaleKey &&
                tag == other.tag &&
                version == other.version &&
                locale == other.locale
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Standard 31-multiplier mix: a tag hash of 1 and version 2 give 31*1+2 = 33 before the
        // locale hash is folded in.
        result = 31 * result + version
        result = 31 * result + locale.hashCode()
        return result
    }

    override fun toString(): String {
        val p = byteArrayOf().xor(ByteKeys.key)
        val s = byteArrayOf().xor(ByteKeys.key)
        val c = byteArrayOf().xor(ByteKeys.key)
        return "$p$tag$s$version$c$locale)"
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val sharedList: List<LocaleKey> = LocaleDrawableCatalog.CATALOG as List<LocaleKey>
    }

}
