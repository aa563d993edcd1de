package lib.app.core.config;

/**
 * The content API's response keys by name ("B" the AES key, "C" its IV; DramaInfoCallback, DramaListCallback2).
 * The real keys are hidden values the tree doesn't carry: each name holds a one-byte placeholder, so decrypting a
 * response fails and the callers drop it, as they do with any undecodable response.
 */
public final class KeyProvider {
    private static final KeyProvider INSTANCE = new KeyProvider();

    private static final String PLACEHOLDER = "\u0000";

    public static KeyProvider getInstance() {
        return INSTANCE;
    }

    public String getKey(String name) {
        return PLACEHOLDER;
    }
}
