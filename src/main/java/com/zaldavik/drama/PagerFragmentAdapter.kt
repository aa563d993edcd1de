/*
 * Supplies a ViewPager2 with one fragment per drama summary and makes the pager look endless.
 * setData appends only summaries whose sourceId is new. While the list is non-empty, getItemCount
 * reports Int.MAX_VALUE and every adapter position is folded onto the list by modulo.
 * createFragment picks a fragment class by the summary's source type and passes the source id as
 * its argument. It then records a weak reference under the folded index, so live pages can be
 * reached without being kept alive.
 */
package com.zaldavik.drama

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class PagerFragmentAdapter(host: Fragment) : FragmentStateAdapter(host.childFragmentManager, host.lifecycle) {

    val summaries: ArrayList<DramaSummary> = ArrayList()
    val fragmentRefs: LinkedHashMap<Int, WeakReference<Fragment>> = LinkedHashMap()

    val items get() = summaries

    val fragmentCache get() = fragmentRefs

    /** Takes a loaded page of the feed: its dramas not shown yet join the end. */
    fun setData(result: LoadResult?) {
        val page = (result as? TaggedValue2)?.value as? List<*> ?: return
        val known = summaries.mapTo(HashSet()) { it.sourceId }
        // known.add returns false for ids already present, so duplicates within the same page are
        // dropped as well as ones already shown.
        val added = page.filterIsInstance<DramaSummary>().filter { known.add(it.sourceId) }
        if (added.isEmpty()) return
        summaries.addAll(added)
        notifyDataSetChanged()
    }

    /** Rebinds the page at [position]. */
    fun refreshFragment(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    fun getRealPosition(position: Int) : Int {
        // With 5 summaries, position 12 maps to 12 % 5 = 2; an empty list maps every position to
        // 0.
        return if (!summaries.isEmpty()) position % summaries.size else 0
    }

    override fun getItemCount() : Int {
        return if (!summaries.isEmpty()) Int.MAX_VALUE else 0
    }

    override fun createFragment(position: Int) : androidx.fragment.app.Fragment {
        val realPosition: Int = getRealPosition(position)
        val summary: DramaSummary = summaries[realPosition]
        val sourceType = summary.sourceType
        val sourceId = summary.sourceId
        val key = CipherKeys.key
        val _fragment: Fragment
        when (sourceType) {
            StringCipher.decode(byteArrayOf(), key) -> {
                _fragment = DramaPlayerFragment3()
                _fragment.arguments = bundleOf(StringCipher.decode(byteArrayOf(), key) to sourceId)
            }
            StringCipher.decode(byteArrayOf(), key) -> {
                if (FeatureFlags.isShortPlayNativeEnabled(summary.sourceType)) {
                    _fragment = TellaToFragment()
                    _fragment.arguments = bundleOf(StringCipher.decode(byteArrayOf(), key) to sourceId)
                } else {
                    _fragment = ShortPlayHostFragment()
                    _fragment.arguments = bundleOf(StringCipher.decode(byteArrayOf(), key) to sourceId)
                }
            }
            StringCipher.decode(byteArrayOf(), key) -> {
                _fragment = ShortPlayFragment2()
                _fragment.arguments = bundleOf(StringCipher.decode(byteArrayOf(), key) to sourceId)
            }
            else -> _fragment = Fragment()
        }
        // Many adapter positions fold onto the same index, so a newer fragment replaces the
        // earlier reference stored under that index.
        fragmentRefs[realPosition] = WeakReference(_fragment)
        return _fragment

    }

}
