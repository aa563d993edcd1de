/*
 * Builds, once at class load, a list of seven LocaleKey entries, each pairing a decoded name with
 * a drawable resource and a Locale. The first three entries use the built-in English, Korean and
 * Japanese locales. The last four build their Locale from a decoded language string. The list
 * keeps array order.
 */
package com.zaldavik.drama;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public abstract class LocaleDrawableCatalog {

    public static final List CATALOG;
    static {
        LocaleKey[] entries = new LocaleKey[7];
        byte[] key = StringKeys.key;

        String name = StringDecoder.xorDecode(new byte[]{}, key);
        // The result of this extra decode is discarded; only name and the locale go into the
        // entry.
        StringDecoder.xorDecode(new byte[]{}, key);
        entries[0] = new LocaleKey(name, R.drawable.sysvary, Locale.ENGLISH);

        name = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        entries[1] = new LocaleKey(name, R.drawable.equivfoi, Locale.KOREAN);

        name = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        entries[2] = new LocaleKey(name, R.drawable.encresor, Locale.JAPANESE);

        name = StringDecoder.xorDecode(new byte[]{}, key);
        // new Locale does not validate its argument, so the decoded string is used as the language
        // exactly as given.
        entries[3] = new LocaleKey(name, R.drawable.tangigran, new Locale(StringDecoder.xorDecode(new byte[]{}, key)));

        name = StringDecoder.xorDecode(new byte[]{}, key);
        entries[4] = new LocaleKey(name, R.drawable.origplac, new Locale(StringDecoder.xorDecode(new byte[]{}, key)));

        name = StringDecoder.xorDecode(new byte[]{}, key);
        entries[5] = new LocaleKey(name, R.drawable.hybsor, new Locale(StringDecoder.xorDecode(new byte[]{}, key)));

        name = StringDecoder.xorDecode(new byte[]{}, key);
        entries[6] = new LocaleKey(name, R.drawable.parteneti, new Locale(StringDecoder.xorDecode(new byte[]{}, key)));

        CATALOG = CollectionsKt.listOf(entries);
    }
}
