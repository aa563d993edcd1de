package com.zaldavik.drama

import android.view.View

/**
 * Shows the home screen's named list ([FeedViewModel2.mappedData]): its label (or [emptyText] when it
 * has none) and its dramas; the list hides while it has no dramas. [action] gives the list's
 * visibility tracker, which is told to look again once the items change.
 */
class ListItemsObserver(
    private val binding: ScreenBinding,
    private val adapter: ListAdapter,
    private val emptyText: String,
    private val action: () -> Any?
) : (NamedItems?) -> Unit {
    override fun invoke(named: NamedItems?) {
        val items = named?.items.orEmpty().filterIsInstance<DramaSummary>()
        binding.emptyText.text = named?.label?.takeIf { it.isNotEmpty() } ?: emptyText
        adapter.submit(items)
        binding.itemList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.itemList.post { ((action() as? InterstitialAdAdapter)?.second as? VisibleItemTracker)?.reportVisibleItems() }
    }
}
