package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/*
 * The recommended-drama dialog of Player D ([ShortPlayRecommendLoader]): its listeners and what runs
 * once it shows. The dialog itself ([ScenePickerDialog]) takes plain functions; these adapt the listeners.
 */

interface DramaPickListener {
    fun onCancel()
}

interface DramaDismissListener {
    fun onDismiss()
}

interface DramaSelectListener {
    /** [videoId] is the picked drama's key, [position] the episode its page shows. */
    fun onItemSelected(videoId: String, position: Int)
}

interface DramaPageChangeListener {
    /** [videoId] is the key of the drama on the page now shown at [position]. */
    fun onPageChanged(videoId: String, position: Int)
}

fun ScenePickerDialog.setOnCancelCallback(listener: DramaPickListener) = setOnCancelCallback { listener.onCancel() }

fun ScenePickerDialog.setOnDismissCallback(listener: DramaDismissListener) = setOnDismissCallback { listener.onDismiss() }

fun ScenePickerDialog.setOnItemSelectedListener(listener: DramaSelectListener) =
    setOnItemSelectedListener { item, episode, _, _ -> listener.onItemSelected((item as DramaSummary).sourceId, episode as Int) }

fun ScenePickerDialog.setOnPageChangedListener(listener: DramaPageChangeListener) =
    setOnPageChangedListener { position -> listener.onPageChanged((items[position] as DramaSummary).sourceId, position) }

/** The app-wide coroutine scope ([CrashLogHelper.getAppScope]). */
object AppScopes {
    @JvmStatic
    fun global(): CoroutineScope = CrashLogHelper.getAppScope()
}

/** What runs once the recommended-drama dialog shows ([DialogShownCoroutine]). */
typealias RecommendShownTask = DialogShownCoroutine
