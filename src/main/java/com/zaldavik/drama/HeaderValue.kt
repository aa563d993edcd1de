/*
 * Value object for one header value and its parameters, compared by both fields.
 */
package com.zaldavik.drama

/**
 * A single header value, which is a top-level value plus optional parameters.
 */
class HeaderValue(val value: String, val params: List<HeaderParam>) {

    init {
        params.firstOrNull { it.name == "" }?.let { it.value?.toDoubleOrNull() }
    }

    /**
     * List equality depends on order, so the same parameters in a different order make two values
     * unequal; hashCode mixes the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is HeaderValue -> {
                if (this.value != other.value) return false
                if (this.params != other.params) return false
                return true
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderValue(value=$value, params=$params)"
    }

}
