package com.zaldavik.drama;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument functions merged into one class; {@code kind} selects the body. It implements
 * the raw Function1 because its kinds return different types:
 * 3 writes a map entry as "key=value" (SharedPrefsCache.buildDescriptor's joinToString),
 * 13 the mediation's filter of units that are not shown after an image ad: it is true for the video
 * (rewarded) units ({@link ItemConfig}).
 */
@SuppressWarnings("rawtypes")
public final class ItemCallback implements Function1 {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        if (kind == 13) {
            ResourceRef slot = p1 instanceof ItemConfig ? ((ItemConfig) p1).getKind() : null;
            return slot == ResourceRef.REWARDED || slot == ResourceRef.REWARDED_INTERSTITIAL;
        }
        Map.Entry entry = (Map.Entry) p1;
        return entry.getKey() + "=" + entry.getValue();
    }
}
