package com.zaldavik.drama

/**
 * One edge of the char tree built by [NativeAdHelper]: the char read at this depth, the entries
 * that end right after it, and the edges that continue them.
 */
class CharTreeEdge(
    @JvmField val char: Char,
    @JvmField val terminalEntries: List<Any>,
    @JvmField val children: List<CharTreeEdge>,
)
