package com.zaldavik.drama

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the short-play content SDK (PSSDK): whether it is on, has started, and may serve
 * this user's region; the flows tell observers when it became ready and usable.
 */
object AudienceState {
    /** The SDK is switched on for this build. */
    @JvmField
    val enabled: Boolean = true

    /** The SDK finished its start successfully. */
    @JvmField
    var sdkReady: Boolean = false

    @JvmField
    val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Set once the SDK is both on and started. */
    @JvmField
    val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The regions whose users the SDK may serve. */
    @JvmField
    val eligibleRegions: MutableSet<String> = HashSet()

    /** The user's region is one of [eligibleRegions]. */
    @JvmField
    var eligible: Boolean = false

    /** The delay after start has passed. */
    @JvmField
    var ready: Boolean = false

    /** The content screen that waits for the SDK is shown. */
    @JvmField
    var visible: Boolean = false

    /** Set once both [ready] and [visible]. */
    @JvmField
    val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val initialized: Boolean
        get() = sdkReady

    /** The SDK can serve content to this user. */
    @JvmStatic
    fun isEnabled(): Boolean = enabled && sdkReady && eligible

    @JvmStatic
    fun isAvailable(): Boolean = isEnabled()
}
