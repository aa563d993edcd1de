/*
 * Value object for a named request: path, scope and a parameter map. toString builds its text from
 * decoded labels, and equals and hashCode use all four fields.
 */
package com.zaldavik.drama

class RequestParams(
    val name: String,
    val path: String,
    val scope: String,
    val params: Map<*, *>
) {
    override fun toString(): String {
        // A label decoded with this key is placed before each field, and a closing parenthesis
        // ends the string.
        val cipherKey = ParamsStringKey.KEY
        return "${StringCodec.decode(byteArrayOf(), cipherKey)}$name" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$path" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$scope" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$params)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParams) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (scope != other.scope) return false
        // Maps are compared by their entries, so two maps with the same pairs are equal whatever
        // their type.
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the four field hashes with multiplier 31 in the same field order that equals
        // checks.
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }
}
