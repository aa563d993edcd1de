/*
 * Static helpers for ad configuration. fillLevelMap gives every entry id the same three per-source
 * levels. parseSetting and mapTypeOf map a seven-valued kind ordinal to an AdType. createRecord
 * builds a ValueKey stamped with a given time. lazyValue wraps ProviderFactory(4) in a Kotlin lazy
 * and is built on first access.
 */
package com.zaldavik.drama;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Helpers that turn ad configuration entries into slots, records and level maps.
 */
public final class StreamConfigKt {

    public static final Lazy lazyValue = LazyKt.lazy(new ProviderFactory(4));

    /** Maps the id of every entry to the given top, normal and bottom levels. */
    public static final void fillLevelMap(Map targetMap, NativeAdConfig2[] items, int top, int mid, int bottom) {
        // Iterates a copy, so changes to the caller's array during the loop do not affect it.
        NativeAdConfig2[] localItems = Arrays.copyOf(items, items.length);
        Triple<Integer, Integer, Integer> bounds = new Triple<>(top, mid, bottom);

        int topLevel = ((Number) bounds.component1()).intValue();
        int normalLevel = ((Number) bounds.component2()).intValue();
        int bottomLevel = ((Number) bounds.component3()).intValue();

        // Presizes the map to avoid rehashing. 30 entries give mapCapacity 30 / 0.75 + 1 = 41, and
        // small inputs are raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(localItems.length), 16);
        Map<String, Map<AdSourceType, Integer>> tempMap = new LinkedHashMap<>(capacity);

        // A duplicate idText keeps its first position in the LinkedHashMap; its value is identical
        // anyway.
        for (NativeAdConfig2 item : localItems) {
            Pair<String, Map<AdSourceType, Integer>> pair = TuplesKt.to(item.idText,
                MapsKt.mapOf(
                    TuplesKt.to(AdSourceType.TOP, topLevel),
                    TuplesKt.to(AdSourceType.NORMAL, normalLevel),
                    TuplesKt.to(AdSourceType.BOTTOM, bottomLevel)
                ));
            tempMap.put(pair.getFirst(), pair.getSecond());
        }
        // Merges into targetMap: existing ids are overwritten and other keys are kept.
        targetMap.putAll(tempMap);
    }

    public static AdSlot parseSetting(SlotConfig slotWorker, AdSourceType sourceType, String rawId) {
        // Surrounding whitespace is removed, so an empty or whitespace-only id returns null.
        String idText = StringsKt.trim(rawId).toString();
        if (idText.length() == 0) {
            return null;
        }

        AdType adType;
        // Ordinals 2 and 3 both give INTERSTITIAL, and 5 and 6 give REWARDED. An ordinal above 6
        // throws NoWhenBranchMatchedException. mapTypeOf uses the same table.
        switch (slotWorker.getSlotKind().ordinal()) {
            case 0:
                adType = AdType.APP_OPEN;
                break;
            case 1:
                adType = AdType.BANNER;
                break;
            case 2:
            case 3:
                adType = AdType.INTERSTITIAL;
                break;
            case 4:
                adType = AdType.NATIVE;
                break;
            case 5:
            case 6:
                adType = AdType.REWARDED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new AdSlot(adType, sourceType, idText, null);
    }

    public static ValueKey createRecord(NativeAdConfig2 config, long timestamp) {
        StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
        // The record keeps the config id and the given timestamp, with the flag starting false.
        return new ValueKey(config.idText, Long.valueOf(timestamp), false);
    }

    public static AdType mapTypeOf(NativeAdConfig2 config) {
        StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
        // Same table as parseSetting, keyed on the config's source ordinal instead of the slot
        // kind.
        switch (config.source.ordinal()) {
            case 0:
                return AdType.APP_OPEN;
            case 1:
                return AdType.BANNER;
            case 2:
            case 3:
                return AdType.INTERSTITIAL;
            case 4:
                return AdType.NATIVE;
            case 5:
            case 6:
                return AdType.REWARDED;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
