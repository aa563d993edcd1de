package com.zaldavik.drama

/**
 * The answer of the premium detail page's preload of its start episode when that episode's data is not there yet
 * (PremiumShortPlayDetailFragment.preLoadVideo): the first loaded episode is preloaded for [callback]; a failure is
 * handed on to it.
 */
class ViewBridge(private val callback: ResultCallback8) : ResultCallback4 {
    override fun handle(entries: EntryList) {
        val item = entries.items.firstOrNull() as CachedVideoInfo?
        if (item == null) {
            callback.onError(ErrorResult(-1, null))
            return
        }
        EngineRegistry.dispatch(item, callback)
    }

    override fun onResult(error: ErrorResult) {
        callback.onError(error)
    }
}
