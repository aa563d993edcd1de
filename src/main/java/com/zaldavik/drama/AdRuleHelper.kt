package com.zaldavik.drama

/**
 * The unlock rule of a drama's episodes: the first [adRuleFirst] episodes are free; after them an
 * ad unlocks each run of [adRuleSecond] episodes, so the first episode of each run needs one.
 */
class AdRuleHelper @JvmOverloads constructor(
    @JvmField val adRuleFirst: Int = 0,
    @JvmField val adRuleSecond: Int = 1,
) {
    val freeEpisodes: Int get() = adRuleFirst
    val threshold: Int get() = adRuleFirst
    val adInterval: Int get() = adRuleSecond
    val interval: Int get() = adRuleSecond

    /** Whether [episode] (from 1) of a drama of [total] episodes can be watched without an ad. */
    fun isFree(episode: Int, total: Int): Boolean {
        if (episode <= adRuleFirst || episode > total) return true
        return (episode - adRuleFirst - 1) % maxOf(adRuleSecond, 1) != 0
    }

    /*
     * The players' names for "this episode needs an ad to unlock": they mark such episodes with 1 in
     * unlockedIndexes, which isNeedBlock/showAdIfNeed read as "blocked" (player C's first name for it is isUnlocked).
     */
    fun isUnlocked(episode: Int, total: Int): Boolean = isLocked(episode, total)

    fun shouldUnlock(episode: Int, total: Int): Boolean = isLocked(episode, total)

    fun shouldShowAd(episode: Int, total: Int): Boolean = isLocked(episode, total)

    fun shouldTrigger(episode: Int, total: Int): Boolean = isLocked(episode, total)

    fun matches(episode: Int, total: Int): Boolean = isLocked(episode, total)

    /** Whether [episode] needs an ad before it plays. */
    fun isLocked(episode: Int, total: Int): Boolean = !isFree(episode, total)

    /** Per drama id, the count of the "episode continuation" ad that player B stores on pause. */
    val episodeContinueShowNums = HashMap<String, Int>()

    /** Stores [value] under [key]; an existing value is kept unless [overwrite]. */
    fun mapSet(key: String, value: Int, overwrite: Boolean) {
        if (overwrite || !episodeContinueShowNums.containsKey(key)) episodeContinueShowNums[key] = value
    }

    companion object {
        /** The "episode continuation" ad's count for a drama of [totalCollections] episodes: one per episode. */
        @JvmStatic
        fun calcEpisodeContinueShowNum(totalCollections: Int): Int = totalCollections
    }
}
