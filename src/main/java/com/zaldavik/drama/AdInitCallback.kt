package com.zaldavik.drama

/** Told when the ad SDK's start has finished. */
class AdInitCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    @Volatile
    @JvmField
    var finished = false

    override fun invoke(success: Boolean) {
        finished = true
    }
}
