package com.zaldavik.drama

/** An ad unit config as the source loader's callers name it. */
typealias BaseAdAdapter = AdConfig4

/** [SourceLoader.refresh] under the names its callers use: [includeBackup] forces the load. */
suspend fun SourceLoader.refresh(includeBackup: Boolean, filterSources: (AdConfig4) -> Boolean) {
    refresh(force = includeBackup, overrideSkipSet = filterSources)
}

/** Loads again, at once, the ad units of [loader] named in [unitIds]. */
suspend fun refreshSources(loader: SourceLoader, unitIds: Set<String>) {
    loader.refresh(force = true, overrideSkipSet = { it.unitId in unitIds })
}

/** One load attempt of [config] by this loader ([SourceLoader.attemptRequest]). */
suspend fun SourceLoader.attemptRequest(config: AdConfig4, retryIndex: Int, allowDelay: Boolean) {
    SourceLoader.attemptRequest(this, config, retryIndex, allowDelay)
}

/** The ad request handler of the drama cache. */
val DramaCacheManager.requestHandler: AdRequestHandler
    get() = repository

/** [SourceLoader.pickCandidate] with the request key first, as the bidding loop calls it. */
suspend fun SourceLoader.pickCandidate(scope: ValueKey, result: List<AdHolder>): AdHolder? =
    pickCandidate(result, scope) as AdHolder?
