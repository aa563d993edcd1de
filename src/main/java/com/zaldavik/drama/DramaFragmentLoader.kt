/*
 * Loads a drama's view model on the IO dispatcher and copies its cached info and lazy type onto
 * the fragment. When that info and an activity exist, it builds a child player fragment and
 * registers attach callbacks. A set stateSaved flag means the add transaction is skipped. A
 * resumed-state refresh is launched in every case.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程加载数据后挂载播放 Fragment，并另起协程执行后续刷新。
 */
suspend fun CoroutineScope.loadDramaFragment(f: DramaPlayerFragment4, dramaId: String) {
    val viewModel = withContext(Dispatchers.IO) { AppContextProvider.getRepository().findFirst(dramaId) }

    f.viewModel = viewModel
    f.dramaInfo = viewModel?.getCachedDramaInfo()
    // A null view model or null lazyHash gives player mode 1; any other value, such as 2, also
    // marks the fragment started.
    val lazyType = viewModel?.lazyHash ?: 1

    if (lazyType != 1) {
        f.started = true
    }
    f.playerMode = lazyType

    val dramaInfo = f.dramaInfo
    // With no cached info or no attached activity, no player fragment is created, but the launch
    // at the end still runs.
    if (dramaInfo != null && f.activity != null) {
        val cb = DramaPlayerFragment2.newInstance(
            dramaInfo, 0, lazyType, PlayerCallback3(f, f.viewModel)
        )
        f.playerFragment = cb
        StringDecoder.decode(byteArrayOf(), DecodeKeys.KEY)
        StringDecoder.decode(byteArrayOf(), DecodeKeys.KEY)
        f.hashCode()
        StringDecoder.decode(byteArrayOf(), DecodeKeys.KEY)
        f.dramaInfo?.toString()
        StringDecoder.decode(byteArrayOf(), DecodeKeys.KEY)
        cb.toString()

        // A set stateSaved flag skips the add once and is cleared, so a later call with the flag
        // clear adds the fragment.
        if (f.stateSaved) {
            f.stateSaved = false
        } else {
            val transaction = f.childFragmentManager.beginTransaction()
            transaction.add(R.id.chaouctiv, cb, null)
            transaction.commit()
        }

        f.childFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentAttachCallbacks(f),
            false,
        )
    }

    launch { RepeatOnResumedLambda(f)(this) }
}

/** Runs [loadDramaFragment] for [fragment] in the coroutine that launches it. */
class DramaFragmentLoader(
    private val fragment: DramaPlayerFragment4,
    private val dramaId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadDramaFragment(fragment, dramaId)
    }
}
