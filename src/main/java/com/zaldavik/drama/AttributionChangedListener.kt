package com.zaldavik.drama

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

/** Keeps a changed attribution in [AttributionParams]. */
class AttributionChangedListener(@JvmField val kind: Int) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        AttributionParams.record(attribution)
    }
}
