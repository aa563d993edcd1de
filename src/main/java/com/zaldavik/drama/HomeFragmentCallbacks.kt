package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** Callbacks of [HomeFragment]; [kind] picks the one: banner page, banner data, load status, tab title, tab page. */
class HomeFragmentCallbacks(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> fragment.onPageSelected(value as Int)
            1 -> {
                val result = value as LoadResult?
                if (result is TaggedValue2) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.binding.banner.refreshData(Mapper.filterValid(result.value as List<DramaSummary>) as List<Nothing>)
                }
            }
            2 -> (value as Int?)?.let { fragment.binding.contentBinding.setState(it) }
            3 -> return fragment.getString(fragment.tabs[value as Int].first)
            else -> return (fragment.tabs[value as Int].third as () -> Any?).invoke() as Fragment
        }
        return Unit
    }
}
