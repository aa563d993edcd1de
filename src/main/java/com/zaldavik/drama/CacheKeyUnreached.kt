// CacheKey.kt moved here unchanged, out of the build: it copies an image loader's cache key (type, name, version over
// BaseSpec/IntHashes, which the tree declares nowhere) and clashes with the app's CacheKey.java; nothing builds this shape.
package com.zaldavik.drama

class CacheKey(
    @JvmField val type: KeyType,
    @JvmField val name: String?,
    @JvmField val version: Int
) : BaseSpec() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return type == other.type &&
            name == other.name &&
            version == other.version
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + IntHashes.hash(version)
        return result
    }
}
