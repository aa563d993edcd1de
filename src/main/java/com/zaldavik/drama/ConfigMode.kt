package com.zaldavik.drama

/** The stored modes of the remote settings ([PreferenceStore4]): a locked mode is not replaced by another. */
enum class ConfigMode(@JvmField val code: Int) {
    DEFAULT(0),
    LOCKED(1);

    companion object {
        @JvmField
        val ALL: List<ConfigMode> = entries.toList()
    }
}
