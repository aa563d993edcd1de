/*
 * Immutable pair of a name and a boolean, with value equality from the data class.
 */
package com.zaldavik.drama

data class GateKeeper(
        val name: String,
        val value: Boolean
)
