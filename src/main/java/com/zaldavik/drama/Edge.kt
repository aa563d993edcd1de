package com.zaldavik.drama

/** Edge a slide transition moves from; value is its JSON name. */
enum class Edge(@JvmField val value: String) {
    LEFT("left"),
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom");

    companion object {
        /** Reads an edge from its JSON name (null for an unknown name). */
        @JvmField
        val READER: (String) -> Edge? = { name -> entries.firstOrNull { it.value == name } }

        @JvmField
        val WRITER: (Edge) -> String = { it.value }
    }
}
