package com.zaldavik.drama

/** Which letters of an input start in capitals. */
enum class CapitalizationMode(@JvmField val value: String) {
    AUTO("auto"), NONE("none"), WORDS("words"), SENTENCES("sentences"), ALL_CHARACTERS("all_characters");
}
