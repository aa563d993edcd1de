/*
 * Bundles a list's JSON items with its title and optional category id.
 */
package com.zaldavik.drama

import org.json.JSONArray

data class DramaListSnapshot(
    val items: JSONArray,
    val title: String,
    val categoryId: Long?
)
