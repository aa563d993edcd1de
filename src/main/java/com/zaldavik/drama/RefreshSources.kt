package com.zaldavik.drama

/** Loads again, at once, the loader's ad units named in [unitIds]. */
suspend fun SourceLoader.refreshSources(unitIds: Set<String>) {
    refresh(force = true, overrideSkipSet = { it.unitId in unitIds })
}
