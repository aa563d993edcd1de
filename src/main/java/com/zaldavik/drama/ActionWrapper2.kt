/*
 * Wraps a SubtitleConfig as a BaseAction whose equality and hash come only from the wrapped
 * config, so wrappers of equal configs compare equal.
 */
package com.zaldavik.drama

class ActionWrapper2(val action: SubtitleConfig) : BaseAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionWrapper2) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), SecondaryCipherKeyTable.KEY) + action + ")"
}
