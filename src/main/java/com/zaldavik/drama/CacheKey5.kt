/*
 * Key made of a store, an optional name and a version; equals and hashCode both use all three
 * fields, with a null name hashing as zero, so equal triples land in the same hash bucket.
 */
package com.zaldavik.drama

class CacheKey5(
    @JvmField val type: ResourceStore,
    @JvmField val name: String?,
    @JvmField val version: Int
) : SearchControllerUnused() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey5) return false
        return type == other.type &&
            name == other.name &&
            version == other.version
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + EnumCodes.hashCodeOf(version)
        return result
    }
}
