/*
 * Feeds a ViewPager2 with an endless run of drama pages: the adapter reports Int.MAX_VALUE items
 * and maps each position onto items by modulo, so pages cycle through the list. createFragment
 * chooses one of four fragment types from each item's source type and a feature flag. It hands the
 * chosen fragment the item's source id and the page listener, then records it in a weak cache
 * keyed by the wrapped index, which getCachedFragment and getOrCreateFragment read back.
 */
package com.zaldavik.drama

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class InfinitePagerAdapter(
    activity: FragmentActivity,
    val items: List<DramaSummary>,
    private val pageListener: DialogResultFunction,
) : FragmentStateAdapter(activity) {

    /**
     * Weak references don't keep fragments alive; once one is collected, its entry reads back as
     * null.
     */
    private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

    fun getCachedFragment(position: Int): Fragment? {
        // With 5 items, position 7 reads cache slot 2. items must be non-empty, since position % 0
        // throws.
        return fragmentCache[position % items.size]?.get()
    }

    /**
     * The huge count lets the user keep swiping in either direction while the pages repeat the
     * items.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    /** The page fragment of [position], made ahead of its page when it isn't cached yet. */
    fun getOrCreateFragment(position: Int): Fragment = getCachedFragment(position) ?: createFragment(position)

    override fun createFragment(position: Int): Fragment {
        val actualPosition = position % items.size
        val item = items[actualPosition]
        val sid = item.sourceId
        val sType = item.sourceType
        var fragment: Fragment
         
        if(sType==StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)){
            fragment = ShortPlayFragment3()
            fragment.arguments = bundleOf(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to sid)
            // The listener is wrapped in an ActivityActionListener that forwards all four
            // arguments unchanged.
            fragment.playerController = ActivityActionListener { e, p, m, i -> pageListener.invoke(e, p, m, i) }
        }else if(sType==StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)){
            // For this source type, the native flag decides between FragmentHost and
            // PremiumPlayFragment.
            if(FeatureFlags.isShortPlayNativeEnabled(sType)){
                fragment = FragmentHost()
                fragment.arguments = bundleOf(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to sid)
                fragment.playerController = pageListener
            }else{
                fragment = PremiumPlayFragment()
                fragment.arguments = bundleOf(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to sid)
                fragment.playerHolder = pageListener
            }
        }else{
            fragment = DramaPlayFragment()
            // This fallback fragment also receives the raw adapter position, not the wrapped
            // index.
            fragment.arguments = bundleOf(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to sid,
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to position
            )
            fragment.playerController = pageListener
        }
        
        fragment.hashCode()

        // The entry is keyed by the wrapped index, so a later page showing the same item
        // overwrites it.
        fragmentCache[actualPosition] = WeakReference(fragment)

        return fragment
    }

}
