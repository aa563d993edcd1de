/*
 * Value key identified by name and owner together: equals and hashCode both use exactly those two
 * fields, so equal keys hash alike in maps and sets.
 */
package com.zaldavik.drama

class ResourceKey(val name: String, val owner: SspAdErrors) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceKey) return false
        if (name != other.name) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    /**
     * Joins two decoded fragments with name, owner and a closing parenthesis.
     */
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), ResourceKeyStrings.key) + name +
            StringCipher.decode(byteArrayOf(), ResourceKeyStrings.key) + owner + ")"
    }
}
