package com.zaldavik.drama

import android.util.Log
import androidx.fragment.app.Fragment

/** A short-play item page whose click the player SDK hands over (ActionDispatcher4 kind 24): its action and the data it acts on. */
class ShortPlayItemFragment : Fragment() {
    @JvmField var onClickAction: ((Any?) -> Unit)? = null
    @JvmField var clickData: Any? = null
}

/** A page listing a drama's episodes; an item clicked opens the drama at that episode (ActionDispatcher4 kind 10). */
class EpisodeListFragment : Fragment() {
    lateinit var episodeAdapter: BaseListAdapter2<*, *>
}

/** One episode of the list: the drama, the episode's index and the drama's episode count. */
data class EpisodeItem(val dramaId: String, val episodeIndex: Int, val episodeCount: Int)

/** Logs an episode item under an event name. */
object ItemLog {
    @JvmStatic
    fun log(event: String, item: EpisodeItem) {
        Log.d(event, item.toString())
    }
}
