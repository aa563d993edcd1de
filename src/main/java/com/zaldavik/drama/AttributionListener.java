/*
 * Receives the Adjust attribution once it has been read and passes it unchanged to
 * ReflectionUtils.sendAttribution.
 */
package com.zaldavik.drama;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

public final class AttributionListener implements OnAttributionReadListener {
    @Override // com.adjust.sdk.OnAttributionReadListener
    public final void onAttributionRead(AdjustAttribution adjustAttribution) {
        ReflectionUtils.sendAttribution(adjustAttribution);
    }
}
