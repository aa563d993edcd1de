/*
 * Immutable holder that groups an EventWrapper, an InterstitialAdLoader and a List into one value;
 * the constructor stores all three references as given, with no null checks.
 */
package com.zaldavik.drama;

import java.util.List;

public final class CompositeConfig {
    public final EventWrapper preferences;

    public final InterstitialAdLoader adLoader;

    public final List items;

    public CompositeConfig(EventWrapper prefixedPreferences, InterstitialAdLoader interstitialAdLoader3, List list) {
        byte[] key = CompositeConfigKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        this.preferences = prefixedPreferences;
        this.adLoader = interstitialAdLoader3;
        this.items = list;
    }
}
