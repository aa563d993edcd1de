/*
 * Extends the short-play SDK's detail fragment so that VideoFragmentViewAction callers can reach
 * the views it shows. onViewCreated finds the ViewPager2 by id and caches it, along with the
 * RecyclerView that AdWebBridge gets from it. onDestroyView clears both caches. Every lookup runs
 * from the pager's current item to the RecyclerView, then to the view holder at that position,
 * then to a child view by id. Each step returns null, or -1 for the position, when the step before
 * it has nothing. setData keeps the ShortPlay it is given, and onDestroy hands it back to the
 * superclass.
 */
package zalrono.sticrea.bolbonus.unstur.strnuin

import android.os.Bundle
import android.view.TextureView
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment
import com.bytedance.sdk.shortplay.internal.detail.PlayPageVH
import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.zaldavik.drama.AdWebBridge
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.R
import com.zaldavik.drama.StringCodec

import java.util.Objects

class Seekvan : ShortPlayDetailFragment(),
    VideoFragmentViewAction {

    /**
     * Filled in onViewCreated or lazily by findInnerRecyclerView, and cleared in onDestroyView.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Set only in onViewCreated and nulled in onDestroyView, so every lookup fails outside the
     * view's lifetime.
     */
    private var mViewPager2: ViewPager2? = null
    /**
     * The last play passed to setData, which onDestroy passes back to the superclass.
     */
    private var shortPlay: ShortPlay? = null

    /**
     * Null when no holder is bound at that adapter position, for example at position -1 or for a
     * page that is not laid out.
     */
    override fun <T : View> findViewAtPosition(viewId: Int, position: Int): T? {
        return findViewHolderInRecyclerView(position)?.itemView?.findViewById<T>(viewId)
    }

    /**
     * With no pager the position is -1, so the lookup finds no holder.
     */
    override fun <T : View> findViewAtPosition(viewId: Int): T? {
        return findViewAtPosition<T>(viewId, getCurrentItem())
    }

    override fun findCurrentVideoTextureView(): TextureView? {
        return findViewAtPosition<TextureView>(R.id.pssdk_video_texture_view)
    }

    /**
     * Returns the cached view if there is one. Otherwise it asks AdWebBridge to take it from the
     * pager and caches only a non-null result, so a failed lookup is retried on the next call.
     */
    override fun findInnerRecyclerView(): RecyclerView? {
        return mRecyclerView ?: run {
            val viewPager2 = findViewPager2() ?: return null
            val view = AdWebBridge.getRecyclerView(viewPager2) ?: return null
            mRecyclerView = view
            view
        }
    }

    /**
     * Null when no RecyclerView can be found; otherwise findViewHolderForAdapterPosition gives the
     * result.
     */
    override fun findViewHolderInRecyclerView(position: Int): RecyclerView.ViewHolder? {
        val view = findInnerRecyclerView() ?: run {
            Logger2
                .logger
                .setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
            StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
            return null
        }
        return view.run {
            Logger2
                .logger
                .setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
            StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
            toString()
            findViewHolderForAdapterPosition(position)
        }
    }

    override fun findViewPager2(): ViewPager2? {
        return mViewPager2
    }

    override fun getCurrentItem(): Int {
        // -1 means there is no pager, which is the case before onViewCreated or after
        // onDestroyView.
        return findViewPager2()?.currentItem ?: -1
    }

    /**
     * True only when the current page's holder is a PlayPageVH whose hasPlayed() is true. A
     * missing pager, a missing holder or another holder type each give false.
     */
    override fun hasPlayed(): Boolean {
        val currentItem = getCurrentItem()
        val logger = Logger2.logger
        logger.setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        val holder = findViewHolderInRecyclerView(currentItem)
        logger.setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        Objects.toString(holder)
        val playPageVH = holder as? PlayPageVH
        logger.setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        Objects.toString(playPageVH)
        val played = playPageVH?.hasPlayed()
        logger.setThreadLocalForAll(StringCodec.decode(byteArrayOf(), ByteKeys.KEY))
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        // played is a nullable Boolean, so comparing it with true turns null into false.
        return played == true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing if no non-null play was ever set.
        shortPlay?.also {
            // Calls the superclass directly, passing null for the config and listener, so this
            // class's setData override does not run again.
            super.setData(it, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to views that are being destroyed, so lookups return null until
        // onViewCreated runs again.
        mViewPager2 = null
        mRecyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no such pager, both caches stay null and every lookup returns null.
        val viewPager2 = view.findViewById<ViewPager2>(R.id.pssdk_vp2)
        mRecyclerView = viewPager2?.let { AdWebBridge.getRecyclerView(it) }
        mViewPager2 = viewPager2
    }

    override fun setData(shortPlay: ShortPlay?,
                         detailPageConfig: PSSDK.DetailPageConfig?,
                         listener: PSSDK.ShortPlayDetailPageListener?) {
        StringCodec.decode(byteArrayOf(), ByteKeys.KEY)
        // Stored before the superclass call so that onDestroy can reuse it; passing null clears
        // the stored play.
        this.shortPlay = shortPlay
        super.setData(shortPlay, detailPageConfig, listener)
    }
}
