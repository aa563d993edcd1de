/*
 * Holds one unit ID that Gson maps to the JSON key "unitid"; equality and hashing use only that
 * string, so two instances with equal IDs match as map keys and set members.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

class UnitId(
    @field:SerializedName("unitid")
    val unitId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitId) return false
        if (this.unitId != other.unitId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.unitId.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        return StringBuilderUtils.appendAndClose(
            builder.append(StringDecoder.decode(byteArrayOf(), ModelStringKey.key)),
            this.unitId,
            ')'
        )
    }
}
