package com.zaldavik.drama

/** Key of one image-request option, with the value used while the option is unset. */
class OptionKey(@JvmField val key: String, @JvmField val defaultValue: Any?) {
    override fun equals(other: Any?): Boolean = other is OptionKey && key == other.key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "Option{key='$key'}"
}
