/*
 * ActivityEventHandler2 is a single callback type whose behaviour on a LatenlatActivity is chosen
 * by kind when it is invoked. Kind 0 reports an event, kind 1 leaves the screen, and kind 2
 * records which ad scene matches an id. Kind 3 does the main setup from a DramaSummary: it fills
 * the activity's indexes from the summary and intent extras, may open the episode picker, builds
 * and attaches the Tracvei detail fragment, and may show a continuation sheet. Kind 4 and any
 * other kind reach that fragment later through the weak reference stored by kind 3, so they do
 * nothing before setup has run or after the fragment is gone.
 */
package com.zaldavik.drama

import android.os.Bundle
import java.lang.ref.WeakReference
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei

/**
 * The activity is held strongly for the handler's lifetime; any kind outside 0 to 4 falls to the
 * last branch, which expects an Int index.
 */
class ActivityEventHandler2(val activity: LatenlatActivity, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The source string is ignored; this constructor always builds the kind 3 handler, which
     * expects a DramaSummary or null.
     */
    constructor(activity: LatenlatActivity, source: String) : this(activity, 3)

    /**
     * Every branch yields Unit; the casts on param throw if it has the wrong type, and for kind 4
     * and the last branch also when it is null.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                // Reports with code 8 and whatever summary kind 3 last stored, which may still be
                // null.
                ProcessTraceHelper.reportEventWithCode(just(byteArrayOf(), ByteKeys.key), 8, activity.cachedShortPlay)
                return Unit
            }
            1 -> {
                // The top is shown again before the activity finishes.
                activity.showTop()
                activity.finish()
                return Unit
            }
            2 -> {
                val key = param as String?
                just(byteArrayOf(), ByteKeys.key)
                // A scene matches when its payload idText equals the key; a null key matches only
                // scenes whose idText is null, and the first match is kept.
                return if (activity.adScenes.any { it.payload.idText == key }) {
                    activity.lastShowAdScene = activity.adScenes.firstOrNull { it.payload.idText == key }
                    Logger2.setThreadLocalForAll(LatenlatActivity.TAG)
                    just(byteArrayOf(), ByteKeys.key)
                    activity.lastShowAdScene?.payload
                    Unit
                } else {
                    // When no scene matches, only the id of ItemStyles.linkStyle hides the top bar
                    // and status bar; any other key changes nothing.
                    if (key == ItemStyles.linkStyle.idText) {
                        activity.hideTop()
                        activity.hideStatusBar()
                    }
                    Unit
                }
            }
            3 -> {
                val u = param as DramaSummary?
                u?.let {
                    activity.cachedShortPlay = u
                    activity.highLight = u.hasTagline()
                    // Without cached drama info the activity closes and setup stops before any
                    // intent extras are read.
                    val id1 = u.resolveCachedDramaInfo()
                    if (id1 == null) {
                        activity.finish()
                        return Unit
                    }
                    activity.dramaInfo = id1
                    val key = u.currentEpisode
                    val keyInt2 = u.progress
                    // Intent extras win over the summary; the summary's currentEpisode and
                    // progress are only the defaults.
                    activity.startFromIndex = activity.intent.getIntExtra(just(byteArrayOf(), ByteKeys.key), key)
                    activity.pagerIndex = activity.intent.getIntExtra(just(byteArrayOf(), ByteKeys.key), keyInt2)
                    Logger2.setThreadLocalForAll(LatenlatActivity.TAG)
                    just(byteArrayOf(), ByteKeys.key)
                    just(byteArrayOf(), ByteKeys.key)
                    just(byteArrayOf(), ByteKeys.key)
                    just(byteArrayOf(), ByteKeys.key)
                    val keyBoolean = activity.intent.getBooleanExtra(just(byteArrayOf(), ByteKeys.key), false)
                    // Only when the boolean extra is true and progress is nonzero are the summary
                    // values restored over the intent ones, e.g. currentEpisode 5 and progress 3
                    // give startFromIndex 5, currentIndex 5 and pagerIndex 3; the flag later
                    // suppresses the continuation sheet.
                    val alreadyShownAnthology = if (keyBoolean && keyInt2 != 0) {
                        activity.startFromIndex = key
                        activity.currentIndex = key
                        activity.pagerIndex = keyInt2
                        true
                    } else false

                    ProcessTraceHelper.reportEvent(just(byteArrayOf(), ByteKeys.key), u, activity.startFromIndex, null)
                    // needShowAnthology keeps its current value when the extra is absent.
                    activity.needShowAnthology = activity.intent.getBooleanExtra(just(byteArrayOf(), ByteKeys.key), activity.needShowAnthology)
                    val cachedDrama = activity.dramaInfo
                    // dramaInfo was just assigned the non-null id1, so this block runs unless it
                    // was changed in between.
                    if (cachedDrama != null) {
                        (activity.binding as ActivityBinding2).topBar.setTitle(u.resolveTitle())
                        // lastWatchedEp never decreases: a stored 4 and a playMode of 2 leave it
                        // at 4.
                        activity.lastWatchedEp = kotlin.math.max(activity.lastWatchedEp, u.playMode)
                        just(byteArrayOf(), ByteKeys.key)
                        just(byteArrayOf(), ByteKeys.key)

                        // Anthology auto
                        activity.dramaInfo?.let { info ->
                            if (activity.needShowAnthology) {
                                // The flag is cleared before the picker is built, so one request
                                // opens it once.
                                activity.needShowAnthology = false
                                EpisodePickerDialog(
                                    activity,
                                    u.resolveTitle(),
                                    info.getDramaCount(),
                                    info.getVid().toString(),
                                    just(byteArrayOf(), ByteKeys.key),
                                    activity.startFromIndex,
                                    activity.lastWatchedEp,
                                    activity.adRuleHelper,
                                    DispatchFunction2(12)
                                ).apply {
                                    setOnShowListener(DialogShowListener(u, 0))
                                    show()
                                }
                            }
                        }

                        // Fill unlockedIndexes
                        val dramaCount = cachedDrama.getDramaCount()
                        // Episodes are numbered from 1; each one for which shouldShowAd returns
                        // true gets value 1, and a count of 0 adds nothing.
                        for (i in 1..dramaCount) {
                            if (activity.adRuleHelper.shouldShowAd(i, dramaCount)) {
                                activity.unlockedIndexes.put(i, 1)
                            }
                        }

                        Logger2.setThreadLocalForAll(LatenlatActivity.TAG)
                        just(byteArrayOf(), ByteKeys.key)
                        cachedDrama.getVid()
                        just(byteArrayOf(), ByteKeys.key)
                        just(byteArrayOf(), ByteKeys.key)
                        just(byteArrayOf(), ByteKeys.key)
                        activity.adRuleHelper.adRuleFirst
                        just(byteArrayOf(), ByteKeys.key)
                        activity.adRuleHelper.adRuleSecond
                        just(byteArrayOf(), ByteKeys.key)

                        // Detail Fragment
                        val allMatched = DrawAdProvider(activity)
                        val startIndex = activity.startFromIndex
                        val pagerIndex = activity.pagerIndex
                        val coverUrl = u.getCoverUrl()
                        val pageListener = AppConfig(activity, u, cachedDrama)
                        just(byteArrayOf(), ByteKeys.key)
                        just(byteArrayOf(), ByteKeys.key)
                        just(byteArrayOf(), ByteKeys.key)
                        val tracvei = Tracvei()
                        val bundle = Bundle()
                        // The fragment receives the serialized drama info, both start indexes and
                        // the cover URL as arguments.
                        bundle.putString(just(byteArrayOf(), ByteKeys.key), DramaInfoSerializer.serialize(cachedDrama))
                        bundle.putInt(just(byteArrayOf(), ByteKeys.key), startIndex)
                        bundle.putInt(just(byteArrayOf(), ByteKeys.key), pagerIndex)
                        bundle.putString(just(byteArrayOf(), ByteKeys.key), coverUrl)
                        tracvei.arguments = bundle
                        tracvei.adCustomProvider = allMatched
                        // The provider's tertiary value must be a Marker5 and its primary a
                        // WeakReference, or these casts throw.
                        tracvei.drawAdProvider = allMatched.tertiary as Marker5
                        // hostActivity is null when the reference has been cleared, which leaves
                        // the positions empty.
                        val hostActivity = (allMatched.primary as WeakReference<*>).get() as LatenlatActivity?
                        val positions: List<Int> = if (hostActivity == null) {
                            emptyList()
                        } else {
                            val policy = hostActivity.playerAdPolicy
                            // Positions are gathered only when a player ad policy exists and
                            // reports draw ads as enabled.
                            if (policy != null && policy.isDrawAdEnabled()) {
                                val unlocked = ArrayList<Int>()
                                Logger2.setThreadLocalForAll(just(byteArrayOf(), ByteKeys.key))
                                just(byteArrayOf(), ByteKeys.key)
                                hostActivity.playerAdPolicy.toString()
                                val array = hostActivity.unlockedIndexes
                                if (array != null) {
                                    val size = array.size()
                                    // Zero-based positions of the episodes marked with 1
                                    for (i in 0 until size) {
                                        val keyAt = array.keyAt(i)
                                        if (array.valueAt(i) == 1) {
                                            // Keys are episode numbers from 1, so key 3 becomes
                                            // position 2.
                                            unlocked.add(keyAt - 1)
                                        }
                                    }
                                }
                                unlocked
                            } else {
                                emptyList()
                            }
                        }
                        tracvei.detailDrawAdPositions = positions
                        tracvei.shortPlayDetailPageListener = pageListener
                        // Kept weakly so later kind 4 and index calls reach the fragment only
                        // while it is still alive.
                        activity.detailFragmentRef = WeakReference(tracvei)
                        val fragmentManager = activity.supportFragmentManager
                        just(byteArrayOf(), ByteKeys.key)
                        val transaction = fragmentManager.beginTransaction()
                        transaction.zz5zz(R.id.vegbar, tracvei, null)
                        transaction.zZ5Z2()

                        // The cache is refreshed with false only after the fragment has been set
                        // up.
                        DramaCacheManager.refreshCache(u, false)
                    }

                    just(byteArrayOf(), ByteKeys.key)
                    activity.isFromHighLight = activity.intent.getBooleanExtra(just(byteArrayOf(), ByteKeys.key), false)
                    // For example, arriving from a highlight with startFromIndex 3 and no restored
                    // state shows the sheet; starting at episode 1 does not.
                    if (activity.isFromHighLight && activity.startFromIndex != 1 && !alreadyShownAnthology) {
                        activity.showEpisodeContinuation = true
                        val dialog = ActionBottomSheetDialog(activity).apply {
                            onConfirm = ActionDispatcher4(activity, 8)
                            setOnDismissListener(DismissListener2(activity, 0))
                        }
                        dialog.show()
                    }
                }
                Unit
            }
            4 -> {
                val duration = param as Int
                // Does nothing when the fragment was never created or has been collected.
                activity.detailFragmentRef?.get()?.setCurrentPlayTimeSeconds(duration)
                Unit
            }
            else -> {
                val index = param as Int
                Logger2.setThreadLocalForAll(just(byteArrayOf(), ByteKeys.key))
                just(byteArrayOf(), ByteKeys.key)
                activity.detailFragmentRef?.get()?.startPlayIndex(index)
                Unit
            }
        }
        // Reached by kind 3, kind 4 and the last branch; kinds 0 to 2 return earlier.
        return Unit
    }
}
