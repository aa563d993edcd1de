/*
 * Packs many unrelated two-argument callbacks into one function class: each instance holds a
 * target object and an integer kind, and invoke switches on kind to cast target, p1 and p2 to the
 * types that branch expects and then run its logic. The branches cover Compose runtime hooks
 * (releasing remembered values, Recomposer and SnapshotStateObserver apply notifications,
 * snapshotFlow change filtering, Saver list checks), flow context checks, HTTP retry delays and
 * header copying, Media3 player events, list click dispatch, progress-listener registration and ad
 * impression counting. If a kind is paired with the wrong argument types, the branch fails with
 * ClassCastException at its first cast. Most branches return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package com.zaldavik.drama

import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.media3.common.Player
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import io.ktor.client.plugins.HttpRetryDelayContext as RetryDelayContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * A two-argument callback whose behaviour is selected by [kind]; [target] is the object the selected
 * behaviour works on.
 */
class SwitchingFunction2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Builds the ad impression callback. source is not stored, callback becomes target, and kind
     * is 12, whose branch casts target back to AdCandidate.
     */
    constructor(source: CacheRepository, callback: AdCandidate) : this(callback, 12)

    /**
     * Wraps a Saver-style function that maps (SaverScope, value) to a list. Kind 9 then checks and
     * copies that list.
     */
    constructor(function: Function2<*, *, *>) : this(function, 9)

    /**
     * p1 and p2 are untyped and each branch casts them, so the caller must pass exactly the types
     * that the chosen kind expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 marks the BooleanRef as touched and counts p2 down. For example, p2 = 3
            // returns 2, while p2 = 1 gives 0, which is not positive, so it returns null.
            0 -> {
                (target as Ref.BooleanRef).element = true
                val remaining = (p2 as Int) - 1
                if (remaining > 0) remaining else null
            }
            // Kind 1 releases a removed value in every role it plays. The three checks are
            // independent ifs, so one object that matches several types is handled by each
            // matching check.
            1 -> {
                val manager = target as RememberManager
                if (p2 is ComposeNodeLifecycleCallback) {
                    manager.releasing(p2)
                }
                if (p2 is RememberObserverHolder) {
                    manager.forgetting(p2)
                }
                if (p2 is RecomposeScopeImpl) {
                    p2.release()
                }
                Unit
            }
            // Kind 2 builds a dialog for the position in p1, gives it a kind 1 DialogCallback on
            // the same factory and shows it at once. p2 is ignored.
            2 -> {
                val position = p1 as Int
                val factory = target as DialogFactory
                factory.create(position, DialogCallback(factory, 1)).show()
                Unit
            }
            // Kind 3 passes the position and the clicked view to the binder's stored click lambda.
            // p2 must be a View.
            3 -> {
                val position = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                ((target as ItemClickBinder).onItemClick as (Int, View) -> Unit).invoke(position, p2 as View)
                Unit
            }
            // Kind 4 maps panel event codes. Codes 1 and 2 pass the code itself as the episode
            // argument, 3 passes the panel's current index, 4 hides the control view, 7 reports
            // read progress and a share, and 8 and 9 start and stop the loading animation. Any
            // other code does nothing.
            4 -> {
                val event = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                val panel = target as DramaPlayerFragment2
                when (event) {
                    1, 2 -> {
                        val info = panel.dramaInfo
                        if (info != null) {
                            panel.playerListener?.onEpisodeSelected(info, event)
                        }
                    }
                    3 -> {
                        val info = panel.dramaInfo
                        if (info != null) {
                            panel.playerListener?.onEpisodeSelected(info, panel.index)
                        }
                    }
                    4 -> {
                        val anchorView = panel.controlView
                        if (anchorView != null) {
                            ViewUtils3.makeGone(anchorView)
                        }
                    }
                    // Event 7 requests read progress for the current episode, then stops the
                    // loading animation and notifies the share listener. Without dramaInfo nothing
                    // happens, so the animation is not stopped either.
                    7 -> {
                        val info = panel.dramaInfo
                        if (info != null) {
                            val episode = panel.index
                            JOWOSdk.requestReadProgress(info.vid, episode)
                            StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                            StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                            info.vid
                            StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                            panel.loadingView?.stopAnimating()
                            panel.playerListener?.onEpisodeShared(info, episode)
                        }
                    }
                    8 -> panel.loadingView?.startAnimating()
                    9 -> panel.loadingView?.stopAnimating()
                }
                Unit
            }
            // Kind 5 wraps a base retry delay. With a base of 2000 ms and Retry-After: 5, the
            // result is max(2000, 5000) = 5000 ms. A missing or non-numeric header counts as 0, so
            // the base delay wins.
            5 -> {
                val retryState = p1 as RetryDelayContext
                val attempt = p2 as Int
                val baseDelay = target as (RetryDelayContext, Int) -> Long
                // Honour the server's Retry-After header (seconds) when it asks for a longer wait.
                val retryAfterMillis = retryState.response?.headers?.get("Retry-After")?.toLongOrNull()?.times(1000)
                max(baseDelay.invoke(retryState, attempt), retryAfterMillis ?: 0L)
            }
            6 -> {
                // Exponential backoff capped at one minute, plus up to one second of jitter.
                val delay = min((2.0.pow((p2 as Int) - 1) * 1000L).toLong(), 60000L)
                // Attempt 1 gives 2^0 * 1000 = 1000 ms and attempt 4 gives 8000 ms. Attempt 8
                // would give 128000 ms but is capped at 60000. Jitter in [0, 1000) is added after
                // the cap, so the result can reach 60999 ms.
                Random.nextLong(1000L) + delay
            }
            // Kinds 7, 13 and 17 register a listener in the same way on three different
            // activities. The new listener replaces any earlier one stored under that position in
            // the activity's sparse array.
            7 -> {
                val position = p1 as Int
                val listener = p2 as ProgressChangeListener
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                (target as ScenratioActivity).progressChangeListenerSparseArray.put(position, listener)
                Unit
            }
            // Kind 8 looks up the adapter item at the clicked position and dispatches it with
            // scene 5. A null item dispatches nothing.
            8 -> {
                val position = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                val item = (target as ListAdapter).getItem(position)
                if (item != null) {
                    ItemClickDispatcher.dispatch(StringCodec.decode(byteArrayOf(), UiCipherKey.KEY), 5, item)
                }
                Unit
            }
            // Kind 9 runs the wrapped saver and rejects any non-null element the SaverScope cannot
            // save, naming its index in the error. An empty list becomes null; otherwise a new
            // ArrayList copy is returned.
            9 -> {
                val scope = p1 as SaverScope
                val list = (target as Function2<SaverScope, Any?, List<Any?>>).invoke(scope, p2)
                for (i in 0 until list.size) {
                    val item = list[i]
                    require(item == null || scope.canBeSaved(item)) { "item at index $i can't be saved: $item" }
                }
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            // Kind 10 resolves the position through findAdapterItem into an adapter and a local
            // index. It dispatches with scene 7 only when that adapter is an EpisodeAdapter
            // holding a non-null item there.
            10 -> {
                val position = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                val listState = (target as MashadActivity).resultAdapter
                val pair = findAdapterItem(listState.adapter, position)
                val item = if (pair != null) {
                    val (adapter, index) = pair
                    if (adapter is EpisodeAdapter) adapter.getItem(index) else null
                } else {
                    null
                }
                if (item != null) {
                    ItemClickDispatcher.dispatch(StringCodec.decode(byteArrayOf(), UiCipherKey.KEY), 7, item)
                }
                Unit
            }
            // Kind 11 copies the player's current subtitle cues onto the view's subtitle view,
            // taking the Player from p1.
            11 -> {
                val player = p1 as Player
                (target as VideoPlayerView).subtitleView.setCues(player.currentCues.cues)
                Unit
            }
            // Kind 12 records an ad impression in this order: it stores the current time and bumps
            // a shown counter under a derived key, increments the item's daily count, updates the
            // hourly count for the active time slot, saves the last show time for the SDK id, and
            // finally tells the candidate's listener if the impression is tracked.
            12 -> {
                val impression = p1 as CacheContext
                val info = p2 as ItemMeta
                val key = StringCodec.decode(byteArrayOf(), StatsCipherKey.KEY)
                val timeKey = key + "_time"
                val prefs = PropertyHolder
                prefs.textData.put(System.currentTimeMillis(), key)
                // The shown counter lives under the key plus "_time". Its stored value is read and
                // written back one higher.
                val shownCount = prefs.headerData.get(timeKey)
                prefs.headerData.put(timeKey, shownCount + 1)
                val reserved = DailyCounter.getCount(StringCodec.decode(byteArrayOf(), StatsCipherKey.KEY))
                val dailyLimit = info.dailyLimit
                if (1 <= dailyLimit && dailyLimit < Int.MAX_VALUE) {
                    (dailyLimit - reserved).coerceAtLeast(0)
                    impression.label
                } else {
                    impression.label
                }
                // The daily count goes up whether or not the item has a daily limit.
                DailyCounter.increment(info.countKey())
                val now = System.currentTimeMillis()
                // Hourly counts apply only when the current time falls in an active slot. Outside
                // every slot, nothing in AdPrefs changes.
                val window = CacheUtil.getActiveTimeSlot(now)
                if (window != null) {
                    val calendar = Calendar.getInstance()
                    // Hour stamp in the form yyyy * 1000000 + dayOfYear * 100 + hourOfDay.
                    val yearPart = calendar.get(Calendar.YEAR) * 1000000L
                    // For example, year Y, day 45 and hour 14 give Y * 1000000 + 4500 + 14 = Y *
                    // 1000000 + 4514, so the stamp changes with every new hour and every new day.
                    val stamp = calendar.get(Calendar.DAY_OF_YEAR) * 100L + yearPart + calendar.get(Calendar.HOUR_OF_DAY)
                    val windowId = window.key
                    // When the slot's stored stamp differs from the current hour, the count is
                    // reset to 0 before the increment, so the first impression in a new hour
                    // leaves the count at 1.
                    if (AdPrefs.policyHourStamps.getStamp(windowId) != stamp) {
                        AdPrefs.policyHourStamps.put(stamp, windowId)
                        AdPrefs.policyCounts.put(windowId, 0)
                    }
                    AdPrefs.policyCounts.put(windowId, AdPrefs.policyCounts.storage.getInt(windowId) + 1)
                }
                PlacementTimeStore.setLastShowTime(info.sdkId, now)
                val callback = target as AdCandidate
                // The listener hears about the impression only when the tracker finds an entry for
                // this context.
                if (AdImpressionTracker.find(impression) != null) {
                    callback.listener.onImpressionRecorded()
                }
                Unit
            }
            13 -> {
                val position = p1 as Int
                val listener = p2 as ProgressChangeListener
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                (target as DepstuffActivity).progressChangeListenerSparseArray.put(position, listener)
                Unit
            }
            14 -> {
                val position = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                val adapter = target as ReportingItemAdapter
                val item = adapter.itemAt(position)
                if (adapter.clickScene() != 0) {
                    ItemClickDispatcher.dispatch(StringCodec.decode(byteArrayOf(), UiCipherKey.KEY), adapter.clickScene(), item)
                }
                Unit
            }
            // Kind 15 is the Recomposer's apply observer. Under stateLock it keeps only changed
            // objects that were read in composition; values that are not StateObjectImpl are
            // always kept. It then derives the new state. States ordered before Idle add nothing
            // and resume nothing.
            15 -> {
                val recomposer = target as Recomposer
                val changed = p1 as Set<*>
                val continuation = synchronized(recomposer.stateLock) {
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (changed is ScatterSetWrapper<*>) {
                            val set = changed.set
                            val elements = set.elements
                            val metadata = set.metadata
                            // lastIndex is metadata.size - 2, so a metadata array shorter than two
                            // words skips the walk entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Walk the open-addressing metadata: each byte below 0x80 marks a full slot.
                                while (true) {
                                    var slot = metadata[i]
                                    // This mask test is true when the word has at least one full
                                    // slot, so a word holding only empty or deleted slots is
                                    // skipped without checking its bytes.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // For every word before lastIndex the shifted sign bit is
                                        // 0, giving count 8. At i == lastIndex, inv(0) = -1 shifts
                                        // down to 1, giving count 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 has its high bit clear, which
                                            // marks an occupied slot. Shifting right by 8 then
                                            // moves to the next slot's byte.
                                            if ((slot and 0xFFL) < 128L) {
                                                val value = elements[(i shl 3) + j]
                                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                                    invalidations.add(value as Any)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // Only the last word yields a count of 7, so the walk ends
                                        // after it. The i == lastIndex check below covers a last
                                        // word that had no full slot.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Sets of any other type get the same composition-read filter, one
                            // element at a time.
                            for (value in changed) {
                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                    invalidations.add(value as Any)
                                }
                            }
                        }
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                // The continuation is resumed only after the synchronized block ends, so the
                // waiting coroutine is not resumed while stateLock is held.
                continuation?.resume(Unit)
                Unit
            }
            // Kind 16 works like kind 10 but reads the lazily created adapter, accepts only an
            // ItemAdapter and dispatches with scene 9.
            16 -> {
                val position = p1 as Int
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                val pair = findAdapterItem((target as ListFragment).adapterLazy.value.adapter, position)
                val item = if (pair != null) {
                    val (adapter, index) = pair
                    if (adapter is ItemAdapter) adapter.getItem(index) else null
                } else {
                    null
                }
                if (item != null) {
                    ItemClickDispatcher.dispatch(StringCodec.decode(byteArrayOf(), UiCipherKey.KEY), 9, item)
                }
                Unit
            }
            17 -> {
                val position = p1 as Int
                val listener = p2 as ProgressChangeListener
                StringCodec.decode(byteArrayOf(), UiCipherKey.KEY)
                (target as LatenlatActivity).progressChangeListenerSparseArray.put(position, listener)
                Unit
            }
            // Kind 18 folds over the emission context's elements to check them against the collect
            // context. count goes up once per matching element and becomes Int.MIN_VALUE on any
            // mismatch, so later increments still leave it far below any real element count.
            18 -> {
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // Jobs are compared by ancestry rather than by identity, because the emission may
                // run inside scope coroutines nested under the collector's job.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    // Climb out of scope coroutines to find the job the emission really comes from.
                    var emissionParent = element as Job?
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParent = emissionParent.parent
                    }
                    // Reaching a different non-scope job, or null when a job was expected, means
                    // another coroutine is emitting, which this check rejects.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element counts only when the collect context also has a job, so both
                    // sides count the same elements.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            // Kind 19 filters changes for a snapshot flow. It sends the whole changed set to the
            // channel as soon as one element is not a StateObjectImpl or was read by a snapshot
            // flow, and sends nothing otherwise.
            19 -> {
                val changed = p1 as Set<*>
                val channel = target as BufferedChannel<Set<*>>
                if (changed is ScatterSetWrapper<*>) {
                    val set = changed.set
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val value = elements[(i shl 3) + j]
                                        if (value !is StateObjectImpl || value.isReadIn(ReaderKind.SnapshotFlow)) {
                                            // trySend does not suspend. The early return stops the
                                            // scan at the first match, so the set is sent at most
                                            // once.
                                            channel.trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Sets of any other type go through any, which also stops at the first match.
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                    channel.trySend(changed)
                }
                Unit
            }
            // Kind 20 queues applied sets on the observer without a lock. pendingChanges holds
            // null, a single set or a list of sets, and the new set is merged in by
            // compare-and-set.
            20 -> {
                val applied = p1 as Set<*>
                while (true) {
                    val observer = target as SnapshotStateObserver
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    // With nothing pending, applying A stores A. With A pending, applying B stores
                    // [A, B]. With [A, B] pending, applying C stores [A, B, C].
                    val merged: Collection<*> = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> androidx.compose.runtime.composeRuntimeError("Unexpected notification")
                    }
                    // If the compare-and-set fails but the value is unchanged, the same merge is
                    // retried. Once another thread replaces the value, the outer loop recomputes
                    // the merge from the new value.
                    do {
                        if (pending.compareAndSet(old, merged)) {
                            // Notifications are handed to the executor only when draining found
                            // something to report.
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor.invoke { observer.sendNotifications() }
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                Unit
            }
            // Kinds 21 and 23 pass one name and its value list to appendAll, either on the target
            // itself or on the target's headers.
            21 -> {
                (target as MutableMultiMap).appendAll(p1 as String, p2 as List<String>)
                Unit
            }
            // Kind 22 handles Media3 player events. Each event flag is checked on its own, so one
            // callback carrying several events updates the state for all of them, in the order
            // below.
            22 -> {
                val events = p2 as Player.Events
                val tracker = target as DramaPlayerController2
                if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                    val player = tracker.player
                    val playbackState = player.playbackState
                    val status = when (playbackState) {
                        Player.STATE_IDLE -> PlaybackStatus.IDLE
                        Player.STATE_BUFFERING -> PlaybackStatus.BUFFERING
                        // READY counts as playing only when playWhenReady is set; otherwise the
                        // player is ready but paused.
                        Player.STATE_READY -> if (player.playWhenReady) PlaybackStatus.PLAYING else PlaybackStatus.PAUSED
                        Player.STATE_ENDED -> PlaybackStatus.ENDED
                        else -> PlaybackStatus.IDLE
                    }
                    val state = tracker.mutableState
                    // autoPlay is true only while buffering. A negative duration, which Media3
                    // uses for an unknown length, is stored as 0.
                    state.value = state.value.copy(
                        kind = status,
                        autoPlay = playbackState == Player.STATE_BUFFERING,
                        duration = player.duration.coerceAtLeast(0L)
                    )
                    tracker.syncPlaybackProgress()
                }
                if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                    val player = tracker.player
                    val playing = player.isPlaying
                    val state = tracker.mutableState
                    val status = if (playing) {
                        PlaybackStatus.PLAYING
                    } else if (player.playbackState == Player.STATE_READY) {
                        PlaybackStatus.PAUSED
                    } else if (player.playbackState == Player.STATE_BUFFERING) {
                        PlaybackStatus.BUFFERING
                    } else if (player.playbackState == Player.STATE_ENDED) {
                        PlaybackStatus.ENDED
                    } else {
                        // In IDLE the previous status is kept, so an IDLE that follows an error
                        // leaves the ERROR status in place.
                        state.value.kind
                    }
                    state.value = state.value.copy(kind = status)
                    tracker.syncPlaybackProgress()
                }
                if (events.contains(Player.EVENT_PLAYER_ERROR)) {
                    val playerError = tracker.player.playerError
                    if (playerError != null) {
                        StringCodec.decode(byteArrayOf(), PlayerCipherKey.KEY)
                        StringCodec.decode(byteArrayOf(), PlayerCipherKey.KEY)
                        StringCodec.decode(byteArrayOf(), PlayerCipherKey.KEY)
                        playerError.message
                        val state = tracker.mutableState
                        val current = state.value
                        // The message falls back to the error code name when the exception has no
                        // message.
                        val message = playerError.message ?: playerError.errorCodeName
                        state.value = current.copy(
                            kind = PlaybackStatus.ERROR,
                            source = PlayError(playerError.errorCode, message)
                        )
                        // The progress job is cancelled and cleared, so progress stops updating
                        // after an error.
                        tracker.progressJob?.cancel(null)
                        tracker.progressJob = null
                    }
                }
                if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
                    val currentTracks = tracker.player.currentTracks
                    val subtitleTracks = ArrayList<HSubtitleTrackInfo>()
                    for (group in currentTracks.groups) {
                        // Track type 3 is C.TRACK_TYPE_TEXT in Media3, so only subtitle groups are
                        // listed.
                        if (group.mediaTrackGroup.type == 3) {
                            for (i in 0 until group.length) {
                                val format = group.getTrackFormat(i)
                                // The key joins the type, the track index within its group and the
                                // language, for example "3_0_en". A missing language leaves the
                                // key ending in an underscore.
                                val trackKey = StringBuilder().append(group.mediaTrackGroup.type).append('_')
                                    .append(i).append('_').append(format.language ?: "").toString()
                                // In Media3, selection flag 2 is SELECTION_FLAG_FORCED and role
                                // flag 4 is ROLE_FLAG_SUPPLEMENTARY.
                                val isForced = (format.selectionFlags and 2) != 0
                                val isSupplementary = (format.roleFlags and 4) != 0
                                subtitleTracks.add(
                                    HSubtitleTrackInfo(trackKey, format.language, format.label, isForced, isSupplementary, format.sampleMimeType)
                                )
                            }
                        }
                    }
                    val state = tracker.mutableState
                    // The new list replaces the old one outright, so a tracks change with no text
                    // groups clears the subtitles.
                    state.value = state.value.copy(subtitles = subtitleTracks)
                }
                if (events.contains(Player.EVENT_VIDEO_SIZE_CHANGED)) {
                    val videoSize = tracker.player.videoSize
                    val state = tracker.mutableState
                    state.value = state.value.copy(width = videoSize.width, height = videoSize.height)
                }
                if (events.contains(Player.EVENT_RENDERED_FIRST_FRAME)) {
                    val state = tracker.mutableState
                    // The first frame is shown: the state keeps it in its looping field, which PlayerStateHandler reads
                    state.value = state.value.copy(looping = true)
                }
                Unit
            }
            23 -> {
                (target as JobHolder).headers.appendAll(p1 as String, p2 as List<String>)
                Unit
            }
            // Kind 24 passes each header to the appender, except Content-Length and Content-Type,
            // which never reach it.
            24 -> {
                val name = p1 as String
                val values = p2 as List<String>
                if ("Content-Length" == name) {
                    Unit
                } else if ("Content-Type" == name) {
                    Unit
                } else {
                    val appender = target as (String, String) -> Unit
                    if (SeparateValueHeaders.names.contains(name)) {
                        // These headers may not be folded, so each value is sent on its own.
                        for (value in values) {
                            appender.invoke(name, value)
                        }
                    } else {
                        // Other headers are folded into one value. Cookie values a=1 and b=2
                        // become "a=1; b=2", while any other name joins with a comma, as in
                        // "gzip,br".
                        val separator = if ("Cookie" == name) "; " else ","
                        appender.invoke(name, values.joinToString(separator))
                    }
                    Unit
                }
            }
            // Kind 25, like the else branch that catches every kind not matched above (negatives
            // included), returns whatever its static call returns.
            25 -> com.inmobi.media.Wa.a(target as com.inmobi.media.Wa, p1 as String, p2 as Map<*, *>)
            else -> com.inmobi.media.X5.a(target as com.inmobi.media.X5, p1 as String, p2 as Map<*, *>)
        }
    }
}
