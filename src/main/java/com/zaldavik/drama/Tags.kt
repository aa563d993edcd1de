/*
 * Wraps a string-to-string tag map and offers one shared empty instance.
 */
package com.zaldavik.drama

data class Tags(val tags: Map<String, String>) {
    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
