package com.zaldavik.drama

/** State of the interstitial flow hosted by IntdetouActivity. */
object AdFlowState {
    /** Set once the interstitial host has finished (ad closed, failed or skipped). */
    @JvmField
    var completed = false
}
