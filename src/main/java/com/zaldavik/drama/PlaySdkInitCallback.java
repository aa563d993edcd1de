/*
 * Listener for the short-play SDK's init result: it records a startup event whose value depends on
 * success and, on success, marks AudienceState's SDK ready and publishes true on its ready flow.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PlaySdkInitCallback implements PSSDK.PSSDKInitListener {

    @Override
    public final void onInitFinished(boolean success, PSSDK.ErrorInfo errorInfo) {
        StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), new Pair[]{TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), success ? StringDecoder.xorDecode(new byte[]{}, ByteKeys.key) : StringDecoder.xorDecode(new byte[]{}, ByteKeys.key))});
        if (success) {
            AudienceState.sdkReady = true;
            AudienceState.readyFlow.setValue(Boolean.TRUE);
            // enabledFlow turns true only if AudienceState.enabled is already set, and a failure
            // leaves all of this state unchanged.
            if (AudienceState.enabled && AudienceState.sdkReady) {
                AudienceState.enabledFlow.setValue(Boolean.TRUE);
            }
        }
    }
}
