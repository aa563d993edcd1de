package com.zaldavik.drama

/** The keyboard an input asks for. */
enum class KeyboardType(@JvmField val value: String) {
    SINGLE_LINE_TEXT("single_line_text"), MULTI_LINE_TEXT("multi_line_text"), PHONE("phone"), NUMBER("number"),
    EMAIL("email"), URI("uri"), PASSWORD("password");
}
