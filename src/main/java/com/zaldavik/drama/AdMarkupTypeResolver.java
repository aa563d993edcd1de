/*
 * Maps a markup-type name, passed as the first argument of a bridge call, to one of InMobi's
 * AdUnit.AdMarkupType values. Matching takes two steps: the string's hashCode narrows it to one of
 * three candidates, then equals against the decrypted constant confirms it. That gives an index of
 * 0, 1 or 2, which the second block turns into INM_HTML, INM_JSON or UNKNOWN; any other string
 * yields null.
 */
package com.zaldavik.drama;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdMarkupTypeResolver implements ArgFunction {
    public final MarkupProvider delegate;

    public AdMarkupTypeResolver(MarkupProvider markupProvider) {
        this.delegate = markupProvider;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        MarkupProvider delegate = this.delegate;
        // Starts at 0, so a confirmed match on the first hash needs no assignment; every mismatch
        // sets -1.
        int index = 0;
        // Throws IndexOutOfBoundsException on an empty list and ClassCastException if the first
        // element is not a String; a null string fails at hashCode below.
        String markupType = (String) arrayList.get(0);
        // Dereferences delegate only, so a null delegate throws here before any matching.
        delegate.getClass();
        int hashCode = markupType.hashCode();
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode == 1382961856
                        && markupType.equals(StringFog.decrypt("", ""))) {
                    index = 2;
                } else {
                    index = -1;
                }
            } else if (markupType.equals(StringFog.decrypt("", ""))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (!markupType.equals(StringFog.decrypt("", ""))) {
            index = -1;
        }
        // Example: a string with hash 556062505 that equals the second constant gets index 1 and
        // returns AD_MARKUP_TYPE_INM_JSON; a hash hit with unequal text falls to -1 and returns
        // null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    }
}
