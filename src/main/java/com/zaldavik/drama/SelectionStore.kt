package com.zaldavik.drama

/** The feed's view of the user's saved section selection ([SectionRepository]). */
object SelectionStore {
    /** The selection's dramas, through [source]. */
    suspend fun loadSelection(source: AdRequestHandler): List<DramaSummary> =
        SectionRepository.instance.fetchItems(source)

    /** The selection's dramas of the first page of [source]'s search. */
    suspend fun fetchRange(source: AdRequestHandler): List<DramaSummary> =
        SectionRepository.instance.fetchRange(source, 1, 20)

    /** The saved selection, or null when none is saved. */
    fun current(): ListPair? = SectionRepository.loadSelection()
}
