package org.keystore.source;

/**
 * The source of the key that Utf8Constants hands to the string decoders with the hidden strings. The key itself is
 * not in the tree: like the other key holders, it holds a one-byte placeholder.
 */
public final class KeySource {
    private KeySource() {
    }

    public static String getKey() {
        return "\u0000";
    }
}
