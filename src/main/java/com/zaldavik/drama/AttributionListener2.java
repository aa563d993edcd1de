/*
 * Handles AppsFlyer attribution callbacks by cutting each attribution map down to the configured
 * keys whose values are not blank. It then passes that filtered map, together with the full map's
 * string form, to AnalyticsTracker.saveFilteredParams under a Descriptor naming the callback.
 * App-open data is saved whenever the map is non-null. Conversion data is saved only when a flag
 * entry in the map reads true. The two failure callbacks and any null map return without saving,
 * and the same filtering loop is repeated in both success callbacks.
 */
package com.zaldavik.drama;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class AttributionListener2 implements AppsFlyerConversionListener {
    /**
     * Allowlist of map keys to keep, read on every callback and never changed here; an empty set
     * still leads to a save, just with an empty filtered map.
     */
    public final Set<String> keys;
    public final AnalyticsTracker2 tracker;

    public AttributionListener2(Set<String> set, AnalyticsTracker2 analyticsTracker2) {
        this.keys = set;
        this.tracker = analyticsTracker2;
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> map) {
        // A null map ends the callback before any filtering or saving happens.
        if (map == null) {
            SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
            StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes);
            singletonHolder.getClass();
            return;
        }
        // Keep only the configured keys whose values are not blank
        Map filteredParams;
        // An empty allowlist skips the loop entirely rather than building an empty pair list.
        if (this.keys.isEmpty()) {
            filteredParams = MapsKt.emptyMap();
        } else {
            ArrayList pairs = new ArrayList();
            for (String key : this.keys) {
                // A key absent from the map or mapped to null yields no pair, so missing keys
                // simply drop out instead of appearing with a null value.
                Object value = map.get(key);
                Pair pair = null;
                if (value != null) {
                    // Values are kept in their toString form, so a non-string value such as the
                    // number 3 is stored as "3".
                    String text = value.toString();
                    // Blank text is discarded: with keys {a, b} and map {a: "x", b: "  "}, only a
                    // -> "x" survives.
                    if (StringsKt.isBlank(text)) {
                        text = null;
                    }
                    if (text != null) {
                        pair = TuplesKt.to(key, text);
                    }
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            // Keys come from a Set, so no two pairs share a key and toMap loses nothing.
            filteredParams = MapsKt.toMap(pairs);
        }
        SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
        byte[] bArr = {};
        byte[] bArr2 = ByteKeys3.keyBytes;
        StringDecoder.xorDecode(bArr, bArr2);
        map.toString();
        StringDecoder.xorDecode(new byte[]{}, bArr2);
        Objects.toString(filteredParams);
        singletonHolder.getClass();
        // getClass() throws NullPointerException when the tracker is null, before the static save
        // runs.
        this.tracker.getClass();
        // Saves the filtered map under APP_OPEN_ATTRIBUTION along with the whole raw map as a
        // string, so unfiltered keys remain visible in that string.
        AnalyticsTracker.saveFilteredParams(Descriptor.APP_OPEN_ATTRIBUTION, filteredParams, map.toString());
    }

    @Override
    public final void onAttributionFailure(String str) {
        SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes);
        singletonHolder.getClass();
    }

    @Override
    public final void onConversionDataFail(String str) {
        SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes);
        singletonHolder.getClass();
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> map) {
        if (map == null) {
            SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
            StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes);
            singletonHolder.getClass();
            return;
        }
        // The flag is looked up under a decoded key, and it is computed before filtering even
        // though it decides only whether to save.
        CharSequence xorDecode = StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes);
        Object obj = map.get(xorDecode);
        boolean z22 = false;
        // A Boolean flag is used as is, a String flag counts as true when it equals the decoded
        // text ignoring case, and a missing or other-typed value counts as false.
        if (obj instanceof Boolean) {
            z22 = ((Boolean) obj).booleanValue();
        } else if (obj instanceof String) {
            z22 = kotlin.text.StringsKt.equals((String) obj, StringDecoder.xorDecode(new byte[]{}, ByteKeys3.keyBytes), true);
        }
        // Keep only the configured keys whose values are not blank
        Map filteredParams;
        if (this.keys.isEmpty()) {
            filteredParams = MapsKt.emptyMap();
        } else {
            ArrayList pairs = new ArrayList();
            for (String key : this.keys) {
                Object value = map.get(key);
                Pair pair = null;
                if (value != null) {
                    String text = value.toString();
                    if (StringsKt.isBlank(text)) {
                        text = null;
                    }
                    if (text != null) {
                        pair = TuplesKt.to(key, text);
                    }
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            filteredParams = MapsKt.toMap(pairs);
        }
        SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
        byte[] bArr2 = ByteKeys3.keyBytes;
        StringDecoder.xorDecode(new byte[]{}, bArr2);
        map.toString();
        StringDecoder.xorDecode(new byte[]{}, bArr2);
        StringDecoder.xorDecode(new byte[]{}, bArr2);
        Objects.toString(filteredParams);
        singletonHolder.getClass();
        // When the flag is false the filtered map is built but discarded, and nothing reaches the
        // tracker.
        if (!z22) {
            StringDecoder.xorDecode(new byte[]{}, bArr2);
            return;
        }
        this.tracker.getClass();
        // Only flagged conversion data is saved, under CONVERSION_DATA, with the raw map string
        // alongside it.
        AnalyticsTracker.saveFilteredParams(Descriptor.CONVERSION_DATA, filteredParams, map.toString());
    }
}
