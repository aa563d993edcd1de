package com.zaldavik.drama

/** Holds the auto-play strategy that the remote ad config hands the player ([AdConfigStore.applyAutoPlayStrategy]). */
object AutoPlayController {
    @JvmField
    val TAG: String = AutoPlayController::class.java.simpleName

    @Volatile
    @JvmField
    var strategy: Int = 0

    fun currentState(): Int = strategy
}
