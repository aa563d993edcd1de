package com.zaldavik.drama

/**
 * A notification the scheduler may post on a trigger: the slot it goes into ([placement]) and the
 * loader that builds and posts its views ([loader]).
 */
class AdCandidate(@JvmField val placement: ItemMeta, @JvmField val loader: CandidateLoader)

/** What the scheduler needs of a candidate's content loader (the scene entry's RemoteViewsLoader). */
interface CandidateLoader {
    /** Whether the loader is still building an earlier notification. */
    fun isBusy(): Boolean

    /** Builds the notification for [scene] and posts it; [onPosted] hears of the post. Whether it was posted. */
    suspend fun present(scene: CacheContext, immediate: Boolean, onPosted: (CacheContext, ItemMeta) -> Unit): Boolean

    /** Hears that a tracked impression of its post was recorded (SwitchingFunction2 case 12). */
    fun onImpressionRecorded() {}
}

// A slot as the scheduler reads it (the values [CacheUtil.applyConfigToItems] sets from the remote config).

/** The slot's id (its [ItemMeta.sdkId]). */
val ItemMeta.id: Int get() = sdkId

/** Least seconds between two posts of the slot; -1: the group interval does not apply to it. */
val ItemMeta.intervalSeconds: Int get() = count

/** Most posts of the slot per day ([Int.MAX_VALUE]: no limit). */
val ItemMeta.dailyLimit: Int get() = maxCount

/** Start of the slot's daily window ("HH:mm"), or null. */
val ItemMeta.activeFrom: String? get() = lastMessage

/** End of the slot's daily window ("HH:mm"), or null. */
val ItemMeta.activeUntil: String? get() = lastTitle

/** The key the slot's posts are counted under per day. */
fun ItemMeta.countKey(): String = notifyCountKey

/** When the slot was last shown ([PlacementTimeStore]); 0 if never. */
fun ItemMeta.lastShowTime(): Long = PlacementTimeStore.getLastShowTime(sdkId)

/** Whether the slot may post now: its [ItemMeta.store] check. */
@Suppress("UNCHECKED_CAST")
suspend fun ItemMeta.availabilityCheck(): Boolean = (store as suspend () -> Any?).invoke() == true

/** Who hears of the candidate's recorded impressions: its loader. */
val AdCandidate.listener: CandidateLoader get() = loader
