package com.zaldavik.drama

import androidx.activity.ComponentActivity

/**
 * Item callbacks of a screen; [kind] selects the body.
 * 4: a drama picked in the Media3 player's recommend dialog opens at the picked episode in the
 * player its id names, and this player closes.
 * 10: the search results' visible-items report of the scroll watcher: nothing is reported.
 */
class ActivityItemCallback(
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Unit, (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) = Unit

    override fun invoke(item: Any?, episodeNumber: Any?, videoUrl: Any?, position: Any?) {
        val summary = item as? DramaSummary ?: return
        ActivityLauncher2().launch(activity, summary.sourceId, episodeNumber as? Int ?: 0, -1)
        activity.finish()
    }
}
