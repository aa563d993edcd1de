/*
 * An ad source loader parameterised by variant. The variant fixes the AdType given to the base
 * class and tunes the count limit, the accepted activity states and the timeouts. fetch builds a
 * request slot from the config and key, then hands it to the shared ItemRegistry with the ad type,
 * callback flag and continuation.
 */
package com.zaldavik.drama;

import java.util.List;

public final class RequestPolicy extends SourceLoader {
    /**
     * Read by the overrides below. It is assigned only after the superclass constructor returns,
     * so it is still 0 while super runs.
     */
    public final int variant;

    public RequestPolicy(int variant, List items, List requestData) {
        // adTypeFor is static because instance fields are not yet assigned when super runs.
        super(adTypeFor(variant), items, requestData);
        this.variant = variant;
    }

    private static AdType adTypeFor(int variant) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder.key);
        // 1 gives NATIVE, 2 APP_OPEN, 3 INTERSTITIAL and 4 BANNER. 0 and any other value, such as
        // 7 or -1, give REWARDED.
        return switch (variant) {
            case 1 -> AdType.NATIVE;
            case 2 -> AdType.APP_OPEN;
            case 3 -> AdType.INTERSTITIAL;
            case 4 -> AdType.BANNER;
            default -> AdType.REWARDED;
        };
    }

    @Override
    public final Object fetch(AdConfig4 config, boolean callback, ValueKey key, kotlin.coroutines.Continuation callbackobj) {
        // Every variant takes the same path. Only this.type, which the base class received from
        // adTypeFor, differs between them.
        return switch (variant) {
            case 0 -> {
                AdSlot callbackS2SReferAdInfo = this.createRequest(config, key);
                yield ItemRegistry.instance.fetchItems(this.type, callbackS2SReferAdInfo, callback, callbackobj);
            }
            case 1 -> {
                AdSlot callbackS2SReferAdInfo2 = this.createRequest(config, key);
                yield ItemRegistry.instance.fetchItems(this.type, callbackS2SReferAdInfo2, callback, callbackobj);
            }
            case 2 -> {
                AdSlot callbackS2SReferAdInfo3 = this.createRequest(config, key);
                yield ItemRegistry.instance.fetchItems(this.type, callbackS2SReferAdInfo3, callback, callbackobj);
            }
            case 3 -> {
                AdSlot callbackS2SReferAdInfo4 = this.createRequest(config, key);
                yield ItemRegistry.instance.fetchItems(this.type, callbackS2SReferAdInfo4, callback, callbackobj);
            }
            default -> {
                AdSlot callbackS2SReferAdInfo5 = this.createRequest(config, key);
                yield ItemRegistry.instance.fetchItems(this.type, callbackS2SReferAdInfo5, callback, callbackobj);
            }
        };
    }

    @Override
    public long maxCount() {
        return switch (variant) {
            // Variant 2 (APP_OPEN) is capped at 15. All other variants keep the base limit.
            case 2 -> 15L;
            default -> super.maxCount();
        };
    }

    @Override
    public boolean accepts(ActivityAdState tc) {
        return switch (variant) {
            // Variant 1 (NATIVE) accepts only the SHOWING state, and variant 2 accepts no state.
            // All others defer to the base rule.
            case 1 -> tc == ActivityAdState.SHOWING;
            case 2 -> false;
            default -> super.accepts(tc);
        };
    }

    @Override
    public long timeoutFor(ActivityAdState tc) {
        return switch (variant) {
            // Variant 1 waits 3000 ms in SHOWING and 0 in any other state. Other variants use the
            // base timeout.
            case 1 -> tc == ActivityAdState.SHOWING ? 3000L : 0L;
            default -> super.timeoutFor(tc);
        };
    }

}
