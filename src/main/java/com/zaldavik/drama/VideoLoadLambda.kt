/*
 * Suspend lambda that loads a drama by id and sets up playback in TellaToFragment. Label 0 fetches
 * the drama on Dispatchers.IO, and label 1 takes the fetched value after a suspension. Both paths
 * then store the summary and derive the episode count. When cached playback metadata exists, they
 * also build a VideoPlayerFragment, register a lifecycle observer, add the player to the layout
 * and launch PlaybackStartLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zaldavik.drama

import android.util.SparseBooleanArray
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.sdk.media.video.ui.VideoPlayerFragment

class VideoLoadLambda(
    val `instance`: TellaToFragment,
    val `$dramaId`: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    public var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> =
        VideoLoadLambda(`instance`, `$dramaId`, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh instance, so it starts at label 0; the scope argument is only cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as VideoLoadLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val fetched: Any?
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // Step 1: Fetch drama data on the IO dispatcher
                label = 1
                // The label is set to 1 before the call, so a suspended fetch resumes into the
                // branch that reads the value from `$result`.
                val response = (suspend {
                    withContext(Dispatchers.IO) { fetchString(`$dramaId`) }
                }).startCoroutineUninterceptedOrReturn(this)
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                fetched = response
            }

            1 -> fetched = `$result`.getOrThrow()

            else -> throw IllegalStateException(xorDecode(byteArrayOf(), ByteKeys.key))
        }
        // Step 2: Update state on the fragment
        val item = fetched as DramaSummary?
        val tellaToFragment: TellaToFragment = `instance`
        tellaToFragment.timerCallback = item
        // A null summary counts as 1 episode, giving isPlaybackPrepared false and playbackMode 1.
        // For example, 12 episodes gives true and mode 12.
        val episodeCount: Int = item?.countEpisodes() ?: 1
        tellaToFragment.isPlaybackPrepared = (episodeCount != 1)
        tellaToFragment.playbackMode = episodeCount
        // Without a summary or cached metadata, no player is created and only the fields above
        // change.
        if (item != null) {
            val info: PlaybackRuntimeInfo? = item.cachedMeta
            if (info != null) {
                val state: PlaybackStateHolder = PlaybackMappers.toStateHolder(info)
                // isCollected copies the summary's `hidden` flag.
                state.isCollected = item.hidden
                tellaToFragment.playbackStateHolder = state
                val localMediaOptions: ImageRequestOptions = ImageRequestOptions()
                localMediaOptions.visible = true
                // maxSize is set only for a positive mode; for example, mode 12 sets 12, while
                // zero or a negative mode keeps the default.
                if (tellaToFragment.playbackMode > 0) {
                    localMediaOptions.maxSize = tellaToFragment.playbackMode
                }
                localMediaOptions.fadeEnabled = true
                localMediaOptions.cacheEnabled = false
                localMediaOptions.diskCache = false
                // Entries 2 and 3 of enabledFlags are switched off.
                val flags: SparseBooleanArray = localMediaOptions.enabledFlags
                flags.put(2, false)
                flags.put(3, false)

                localMediaOptions.transformation = PlaybackAdapter(tellaToFragment, 4)

                // Prepare player options and listener
                val playerOptions: ImageOptions = ImageOptions(localMediaOptions)
                val progressRegistrar: TellaToPlayerListener = TellaToPlayerListener(tellaToFragment)
                // The listener is stored on the fragment before the player is built with it.
                tellaToFragment.playerListener = progressRegistrar

                val player: VideoPlayerFragment = PlaybackManager.createPlayer(state, playerOptions, progressRegistrar)

                Logger2.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))

                xorDecode(byteArrayOf(), ByteKeys.key)

                // Preloading starts before the player is attached to the view hierarchy.
                player.preLoadVideo(PreloadCallback(6))

                tellaToFragment.playerView = player

                // Add player to the UI
                val newRecord: ProgressRegistrar = ProgressRegistrar(tellaToFragment, player)
                tellaToFragment.progressObserver = newRecord
                // Registered non-recursively, so the callbacks cover only fragments of this
                // childFragmentManager, not their nested children.
                tellaToFragment.childFragmentManager.registerFragmentLifecycleCallbacks(newRecord, false)
                val smtr: FragmentTransaction = tellaToFragment.childFragmentManager.beginTransaction()
                smtr.add(R.id.chaouctiv, player, null)
                // commit() schedules the add rather than running it immediately, so the player may
                // not be attached yet when the next line runs.
                smtr.commit()

                // Playback start runs as a separate coroutine in the fragment's lifecycle scope,
                // so this lambda returns Unit without waiting for it.
                tellaToFragment.lifecycleScope.launch(
                    block = PlaybackStartLambda(tellaToFragment, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        return Unit
    }
}
