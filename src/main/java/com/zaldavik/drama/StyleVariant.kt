package com.zaldavik.drama

/** A line drawn under or through text: none or single. */
enum class StyleVariant(@JvmField val value: String) {
    NONE("none"), SINGLE("single");

    companion object {
        /** Tells a [StyleVariant] value. */
        @JvmField val isStyleVariant: (Any) -> Any? = { it is StyleVariant }
    }
}
