package com.zaldavik.drama

import com.facebook.internal.zZ225

/** Hears whether a server-switched feature is on (SdkState2 asks it of codeless events); keeps the answer. */
class FeatureCallback(@JvmField val kind: Int) : zZ225 {
    @JvmField
    var enabled = false

    override fun z2zz(enabled: Boolean) {
        this.enabled = enabled
    }
}
