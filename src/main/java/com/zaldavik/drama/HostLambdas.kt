package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/** The block the short play host repeats while started: it collects the loading state. */
@Suppress("UNUSED_PARAMETER")
fun CollectLambda2(host: ShortPlayHostFragment, completion: Any?): suspend CoroutineScope.() -> Unit =
    { host.collectLoadingState() }

/** The block that, a moment after the list shows, crops the first cover of [recycler]. */
@Suppress("UNUSED_PARAMETER")
fun DelayedImageScaler(recycler: RecyclerView, host: DetailScreenState, completion: Any?): suspend CoroutineScope.() -> Unit =
    { DelayedImageScaler(recycler, host)() }

/** The flows several screens share. */
object SharedFlows {
    /** The loading state of the content screens. */
    val loadingStateFlow
        get() = ContentViewModel.loadingStateFlow
}
