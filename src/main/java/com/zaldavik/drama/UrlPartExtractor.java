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
                int queryStart = kotlin.text.StringHelpersKt.z2zz2(lu.urlString, '?', 0, 6) + 1;
                if (queryStart != 0) {
                    String str2 = lu.urlString;
                    int queryEnd = kotlin.text.StringHelpersKt.z2zz2(str2, '#', queryStart, 4);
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
                int pathStart = kotlin.text.StringHelpersKt.z2zz2(
                    lu.urlString, '/',
                    lu.effectiveProxy.name.length() + 3, 4
                );
                if (pathStart != -1) {
                    String str3 = lu.urlString;
                    int pathEnd = kotlin.text.StringHelpersKt.z2zz2(str3, '#', pathStart, 4);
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
                if (str4 != null) {
                    if (str4.length() == 0) {
                        part = "";
                    }
                    else {
                        int length = lu.effectiveProxy.name.length() + 3;
                        String str6 = lu.urlString;
                        part = str6.substring(length, kotlin.text.StringHelpersKt.zz5zZ(str6, new char[]{}, length));
                    }
                }
                return part;
            case 3:
                String str7 = lu.host;
                if (str7 != null) {
                    if (str7.length() == 0) {
                        part = "";
                    }
                    else {
                        int start = lu.effectiveProxy.name.length() + 3;
                        String str9 = lu.urlString;
                        // Text between the ':' after the scheme and '@'
                        part = str9.substring(kotlin.text.StringHelpersKt.z2zz2(str9, ':', start, 4) + 1,
                                kotlin.text.StringHelpersKt.z2zz2(str9, '@', 0, 6));
                    }
                }
                return part;
            default:
                // Text after '#'
                int fragmentStart = kotlin.text.StringHelpersKt.z2zz2(lu.urlString, '#', 0, 6) + 1;
                return fragmentStart != 0 ? lu.urlString.substring(fragmentStart) : str;
        }
    }
}
