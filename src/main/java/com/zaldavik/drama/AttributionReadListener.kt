package com.zaldavik.drama

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionReadListener

/** Keeps the attribution read at start in [AttributionParams]. */
class AttributionReadListener : OnAttributionReadListener {
    override fun onAttributionRead(attribution: AdjustAttribution?) {
        AttributionParams.record(attribution)
    }
}
