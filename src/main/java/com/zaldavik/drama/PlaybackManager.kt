package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The video engine's manager: started once with the app context and its options. */
object PlaybackManager {
    @JvmField
    val instance = this

    @JvmField
    var context: Context? = null

    @JvmField
    var options: PlaybackOptions? = null

    /** The activity of the player page in front (the Media3 pager sets it in onResume). */
    @JvmField
    var activityRef: WeakReference<Activity> = WeakReference(null)

    /** The player page in front; cleared when its view goes. */
    @JvmField
    var fragmentRef: WeakReference<Fragment> = WeakReference(null)

    /** The media session service's name for [activityRef] (its session activity). */
    val currentActivity: WeakReference<Activity> get() = activityRef

    /** The session callback's name for [fragmentRef] (it sends previous/next to that page). */
    val activeFragment: WeakReference<Fragment> get() = fragmentRef

    /** The media notification's name for [fragmentRef]: it starts only while no player page is in front. */
    val currentRef: WeakReference<Fragment> get() = fragmentRef

    /** The controller of the Media3 player page while it lives (VirtiativActivity sets and clears it). */
    @JvmField
    var executionContext: PlayerController? = null

    fun init(context: Context, options: PlaybackOptions) {
        this.context = context.applicationContext
        this.options = options
        PlayApi.config = PlayContentApi()
        // The premium player's engine state (its views and cache read the context from there)
        AdSdkState.appContext = this.context
        VideoEngineHelper.initVideoCache(this.context)
    }
}
