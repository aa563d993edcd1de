package com.zaldavik.drama

/**
 * A typed key for an attribute.
 *
 * @param name of the attribute
 * @param type info about an attribute
 */
class AttributeKey<T : Any>(val name: String, val type: TypeInfo) {
    init {
        require(name.isNotBlank()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeKey<*>) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }


}
