/*
 * Builds an AdInfo2 record from an arbitrary object by reading its fields through reflection.
 * extract tries three lookups in a fixed order: a field whose object holds the info in a nested
 * field, then the first element of a list-valued field, then a direct field. It stops at the first
 * lookup that yields a TUAdInfo. Each lookup returns a kotlin Pair of the TUAdInfo and a label
 * string, and only toPairIfAdInfo checks the type. Field names and labels come from StringDecoder
 * with AdKeyTable.KEY, and every method is static and takes the shared instance as its first
 * argument.
 */
package com.zaldavik.drama;

import com.thinkup.core.api.TUAdInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class AdInfoParser {
    /**
     * Shared instance passed as the first argument to each static method; it is assigned in the
     * static block below.
     */
    public static final AdInfoParser INSTANCE;

    static {
        StringDecoder.decode(new byte[0], AdKeyTable.KEY);
        INSTANCE = new AdInfoParser();
    }

    // Looks for the ad info in a nested field, then in the first list entry, then in a direct field.
    public static AdInfo2 extract(AdInfoParser adInfoParser, Object obj) {
        byte[] encoded = new byte[0];
        byte[] key = AdKeyTable.KEY;
        String decoded = StringDecoder.decode(encoded, key);
        adInfoParser.getClass();
        if (!decoded.equals(StringDecoder.decode(new byte[0], key))) {
            extract(adInfoParser, obj);
        }
        if (!StringDecoder.decode(new byte[0], key).equals(StringDecoder.decode(new byte[0], key))
                && tryNestedAdInfo(adInfoParser, obj) == null
                && tryFirstListItem(adInfoParser, obj) == null) {
            tryDirectField(adInfoParser, obj);
        }
        // The order decides the winner: a nested match beats a list entry, which beats a direct
        // field. The result is null only when all three lookups return null.
        Pair pair = tryNestedAdInfo(adInfoParser, obj);
        if (pair == null) {
            pair = tryFirstListItem(adInfoParser, obj);
            if (pair == null) {
                pair = tryDirectField(adInfoParser, obj);
            }
        }
        if (pair == null) {
            return null;
        }
        // component2 is the label string attached by whichever lookup succeeded.
        TUAdInfo component1 = (TUAdInfo) pair.component1();
        String component2 = (String) pair.component2();
        double ecpm = component1.getEcpm();
        String currency = component1.getCurrency();
        // Null strings from the SDK become empty strings so AdInfo2 gets no null text, and a null
        // publisher revenue becomes 0.0 below. For example, a null network name and null revenue
        // give "" and 0.0.
        if (currency == null) {
            currency = "";
        }
        int networkFirmId = component1.getNetworkFirmId();
        String networkName = component1.getNetworkName();
        if (networkName == null) {
            networkName = "";
        }
        String ecpmPrecision = component1.getEcpmPrecision();
        if (ecpmPrecision == null) {
            ecpmPrecision = "";
        }
        Double publisherRevenue = component1.getPublisherRevenue();
        // The last argument is the runtime class name of the TUAdInfo, which may be a subclass
        // name.
        return new AdInfo2(ecpm, currency, networkFirmId, networkName, ecpmPrecision, publisherRevenue != null ? publisherRevenue.doubleValue() : 0.0d, component2,
                component1.getClass().getName());
    }

    /**
     * Reads a holder field from obj and then one of two nested field names on the holder, trying
     * the second only when the first reads null. A non-null first value that is not a TUAdInfo
     * gives null without trying the second name, as does a null holder or two null values.
     */
    public static Pair tryNestedAdInfo(AdInfoParser adInfoParser, Object obj) {
        adInfoParser.getClass();
        byte[] encoded = new byte[0];
        byte[] key = AdKeyTable.KEY;
        String fieldName = StringDecoder.decode(encoded, key);
        Object holder = ReflectionHelper.getFieldValue(obj, fieldName);
        if (holder != null) {
            String nestedName = StringDecoder.decode(new byte[0], key);
            Object value = ReflectionHelper.getFieldValue(holder, nestedName);
            if (value == null) {
                value = ReflectionHelper.getFieldValue(holder, StringDecoder.decode(new byte[0], key));
                if (value == null) {
                    return null;
                }
            }
            return toPairIfAdInfo(adInfoParser, value, StringDecoder.decode(new byte[0], key));
        }
        return null;
    }

    /**
     * Pairs obj with the label str only when obj is a TUAdInfo. Null or any other type gives null,
     * because instanceof is false for null.
     */
    public static Pair toPairIfAdInfo(AdInfoParser adInfoParser, Object obj, String str) {
        adInfoParser.getClass();
        if (obj instanceof TUAdInfo) {
            return TuplesKt.to((TUAdInfo) obj, str);
        }
        return null;
    }

    /**
     * Only a List value is used, and only its first element is checked. A null or non-list value,
     * an empty list, or a first entry that is not a TUAdInfo all give null, even if later entries
     * would match.
     */
    public static Pair tryFirstListItem(AdInfoParser adInfoParser, Object obj) {
        adInfoParser.getClass();
        byte[] encoded = new byte[0];
        byte[] key = AdKeyTable.KEY;
        String fieldName = StringDecoder.decode(encoded, key);
        Object value = ReflectionHelper.getFieldValue(obj, fieldName);
        List list = value instanceof List ? (List) value : null;
        Object firstOrNull = list != null ? CollectionsKt.firstOrNull(list) : null;
        if (firstOrNull != null) {
            return toPairIfAdInfo(adInfoParser, firstOrNull, StringDecoder.decode(new byte[0], key));
        }
        return null;
    }

    public static Pair tryDirectField(AdInfoParser adInfoParser, Object obj) {
        byte[] encoded = new byte[0];
        byte[] key = AdKeyTable.KEY;
        String decoded = StringDecoder.decode(encoded, key);
        adInfoParser.getClass();
        if (!decoded.equals(StringDecoder.decode(new byte[0], key))) {
            Object value = ReflectionHelper.getFieldValue(obj, StringDecoder.decode(new byte[0], key));
            if (value != null) {
                toPairIfAdInfo(adInfoParser, value, StringDecoder.decode(new byte[0], key));
            }
        }
        // The returned pair comes only from this read; a null value gives null.
        Object value2 = ReflectionHelper.getFieldValue(obj, StringDecoder.decode(new byte[0], key));
        if (value2 == null) {
            return null;
        }
        return toPairIfAdInfo(adInfoParser, value2, StringDecoder.decode(new byte[0], key));
    }
}
