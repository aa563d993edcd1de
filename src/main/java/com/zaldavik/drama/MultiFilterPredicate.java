/*
 * Provides one predicate object whose test is picked by the kind given at construction. The kinds
 * test for top-level class info, non-null strings, non-null map keys, type strings without html or
 * xml, spans that are not language-feature spans, size spans, and interface classes.
 */
package com.zaldavik.drama;

import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.common.base.Ascii;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

public final class MultiFilterPredicate implements Predicate {
    public final int kind;

    public MultiFilterPredicate(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(final Object o) {
        // Kinds 1 and 4 behave alike, as do kinds 2 and 3. Any kind outside 0 to 7 tests whether a
        // Class is an interface.
        switch (this.kind) {
            case 0: {
                // Each branch casts its argument, so a wrong type for the kind throws
                // ClassCastException rather than returning false.
                final ClassPath.ClassInfo classInfo = (ClassPath.ClassInfo)o;
                return classInfo.isTopLevel();
            }
            case 1: {
                final String s = (String)o;
                return s != null;
            }
            case 2: {
                return ((Map.Entry)o).getKey() != null;
            }
            case 3: {
                return ((Map.Entry)o).getKey() != null;
            }
            case 4: {
                final String s = (String)o;
                return s != null;
            }
            case 5: {
                final String s = (String)o;
                if (s != null) {
                    // Ascii lowercasing is locale-independent, so "text/HTML" is rejected while
                    // "application/json" passes; null and empty strings return false.
                    final String lowerCase = Ascii.toLowerCase(s);
                    if (!TextUtils.isEmpty((CharSequence)lowerCase) && (!lowerCase.contains("text") || lowerCase.contains("")) && !lowerCase.contains("html") && !lowerCase.contains("xml")) {
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                // Anything that is not a LanguageFeatureSpan passes, including null.
                return !(o instanceof LanguageFeatureSpan);
            }
            case 7: {
                return o instanceof AbsoluteSizeSpan || o instanceof RelativeSizeSpan;
            }
            default: {
                return ((Class)o).isInterface();
            }
        }
    }
}
