package org.appkeys.source;

/**
 * The source of the key that KeyBytes3 hands to the string decoder with the hidden strings. The key itself is not
 * in the tree: like the other key holders, it holds a one-byte placeholder.
 */
public final class KeySource {
    private KeySource() {
    }

    public static String getKey() {
        return "\u0000";
    }
}
