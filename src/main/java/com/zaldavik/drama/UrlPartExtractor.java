/*
 * Computes one piece of an HttpUrl's string form when invoked, chosen by partIndex: the query, the
 * path through the query, a slice after the prefix, the text between ':' and '@', or the fragment.
 * Each branch works by index arithmetic on urlString. Where a prefix is skipped, its length is
 * effectiveProxy.name's length plus three.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UrlPartExtractor implements Function0 {

    public final int partIndex;
    public final HttpUrl uri;

    public UrlPartExtractor(HttpUrl obj, int partIndex) {
        this.partIndex = partIndex;
        uri = obj;
    }

    @Override
    public final Object invoke() {
        String part = null;
        String str = "";
        HttpUrl lu = uri;
        switch (this.partIndex) {
            case 0:
                // Text after '?' up to '#'
                int queryStart = kotlin.text.StringsKt.indexOf(lu.urlString, '?', 0, false) + 1;
                if (queryStart != 0) {
                    String str2 = lu.urlString;
                    int queryEnd = kotlin.text.StringsKt.indexOf(str2, '#', queryStart, false);
                    if (queryEnd == -1) {
                        str = str2.substring(queryStart);
                    }
                    else {
                        str = str2.substring(queryStart, queryEnd);
                    }
                }
                return str;
            case 1:
                // Text from the first '/' after the scheme up to '#'
                int pathStart = kotlin.text.StringsKt.indexOf(
                    lu.urlString, '/',
                    lu.effectiveProxy.name.length() + 3, false
                );
                if (pathStart != -1) {
                    String str3 = lu.urlString;
                    int pathEnd = kotlin.text.StringsKt.indexOf(str3, '#', pathStart, false);
                    if (pathEnd == -1) {
                        str = str3.substring(pathStart);
                    }
                    else {
                        str = str3.substring(pathStart, pathEnd);
                    }
                }
                return str;
            case 2:
                String str4 = lu.path;
                // A null path returns null and an empty path returns an empty string; only a
                // non-empty path reads a slice starting just past the prefix.
                if (str4 != null) {
                    if (str4.length() == 0) {
                        part = "";
                    }
                    else {
                        int length = lu.effectiveProxy.name.length() + 3;
                        String str6 = lu.urlString;
                        part = str6.substring(length, kotlin.text.StringsKt.indexOfAny(str6, new char[]{}, length, false));
                    }
                }
                return part;
            case 3:
                String str7 = lu.host;
                // Same null and empty handling as the path branch, but keyed on host.
                if (str7 != null) {
                    if (str7.length() == 0) {
                        part = "";
                    }
                    else {
                        int start = lu.effectiveProxy.name.length() + 3;
                        String str9 = lu.urlString;
                        // Text between the ':' after the scheme and '@'
                        part = str9.substring(kotlin.text.StringsKt.indexOf(str9, ':', start, false) + 1,
                                kotlin.text.StringsKt.indexOf(str9, '@', 0, false));
                    }
                }
                return part;
            default:
                // Text after '#'
                int fragmentStart = kotlin.text.StringsKt.indexOf(lu.urlString, '#', 0, false) + 1;
                return fragmentStart != 0 ? lu.urlString.substring(fragmentStart) : str;
        }
    }
}
