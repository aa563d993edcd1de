/*
 * Loads the item at the dialog's current pager position on the IO dispatcher, derives a flag from
 * that result, syncs the item with the flag, then updates the page listener, the tab selection and
 * the posted events.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvanceItemLambda(private val owner: ScenePickerDialog) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val pagerAdapter = owner.pagerAdapter
		val binding = owner.binding as PagerBinding
		// The modulo wraps the pager position into the adapter's range, e.g. position 7 with 5
		// items gives index 2.
		val currentIndex = binding.viewPager.currentItem % pagerAdapter.items.size
		val item = owner.items.getOrNull(currentIndex) as DramaSummary? ?: return

		val result = withContext(Dispatchers.IO) { ResourceLoadLambda(item as DramaSummary).run() }

		// Only a true result gives false; false or null give true.
		val needsIncrement = result?.not() ?: true

		withContext(Dispatchers.IO, SyncTask(item, needsIncrement, null))

		owner.onPageChangedListener.invoke(currentIndex)
		ScenePickerDialog.updateTabSelection(owner, needsIncrement)

		ContentViewModel.pageLimiter.javaClass
		Default.publishEmptyEvent()
		Default.postFlag(item.sourceId, needsIncrement)
	}
}
