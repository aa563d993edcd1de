/*
 * Refreshes the loader with backup included, restricted to the given sources.
 */
package com.zaldavik.drama

suspend fun SourceLoader.refreshSources(sources: Set<BaseAdAdapter>) {
    refresh(includeBackup = true, filterSources = { it in sources })
}
