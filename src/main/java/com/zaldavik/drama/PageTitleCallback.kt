/*
 * Keeps a tracker's title in step with the ViewPager2 page. Each selection maps the position to
 * one of four string resources, and if the tracker from ServiceLocator is showing, the text goes
 * into its revikpil view before refresh is called. Exceptions are printed rather than thrown.
 */
package com.zaldavik.drama

import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

// Page title callback for ViewPager2
class PageTitleCallback : ViewPager2.OnPageChangeCallback() {
    
    val titleResIds = intArrayOf(
        R.string.malevdraf,
        R.string.spacemi,
        R.string.predwes,
        R.string.emissimite
    )
    
    override fun onPageSelected(position: Int) {
        // Positions outside 0..3 fall back to the first title.
        val titleResId = if (position in titleResIds.indices) {
            titleResIds[position]
        } else {
            R.string.malevdraf
        }
        
        val tracker = ServiceLocator.getTracker()
        val title = AppContextProvider.getString(titleResId)
        StringCipher.xorDecode(byteArrayOf(), CipherKey.secret)
        try {
            if (tracker.isShowing) {
                val rootView = tracker.holder.rootView
                if (rootView != null) {
                    rootView.findViewById<TextView>(R.id.revikpil)?.text = title
                }
                tracker.refresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPageSelected(position)
    }
}
