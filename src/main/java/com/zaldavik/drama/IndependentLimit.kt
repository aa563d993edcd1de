/*
 * Holds a key and a label with an integer upper limit, and toString prints its own prefix.
 */
package com.zaldavik.drama

data class IndependentLimit(
    val key: String,
    val label: String,
    val upperLimit: Int
) {
    override fun toString(): String {
        return "Indepligh(key=$key, label=$label, upperLimit=$upperLimit)"
    }
}
