/*
 * Records the outcome of an operation for a key in a PageCacheStore and logs under one fixed tag.
 * On success it stores the message and an entry wrapping the DramaSummary, then sets the state to
 * INFO. On failure it sets the state to ERROR with an Exception built from errorMessage.
 */
package com.zaldavik.drama;

import java.util.Locale;

import kotlin.text.CharsKt;

public abstract class ErrorUtils {

    /**
     * The same tag is used when logging both success and failure.
     */
    public static final String TAG = StringCodec.xorDecode(new byte[]{39, 10, 86, 92, 88, 80, 8, 11, 69, 100, 88, 88, 22, 6, 67, 107, 100, 75, 10, 15, 94, 85, 80}, ByteKeys.key);

    public static final void reportError(PageCacheStore engine, String key, DramaSummary dramaSummary, String message, boolean success, String errorMessage) {
        String capitalizedMessage;
        // An empty message skips capitalization, which also keeps charAt(0) from throwing.
        if (message.length() > 0) {
            // Title-case the first character of the message
            StringBuilder sb = new StringBuilder();
            char firstChar = message.charAt(0);
            String firstPart;
            // Only a lowercase first character is title-cased, using the default locale; "timeout"
            // becomes "Timeout", while "404 error" stays as it is.
            if (Character.isLowerCase(firstChar)) {
                Locale locale = Locale.getDefault();
                StringCodec.xorDecode(new byte[]{8, 6, 69, 112, 81, 95, 14, 22, 93, 64, 28, 23, 65, 77, 24}, ByteKeys.key);
                firstPart = CharsKt.titlecase(firstChar, locale);
            } else {
                firstPart = String.valueOf(firstChar);
            }
            sb.append(firstPart);
            String rest = message.substring(1);
            StringCodec.xorDecode(new byte[]{28, 22, 83, 71, 64, 75, 6, 13, 86, 28, 26, 23, 65, 74}, ByteKeys.key);
            sb.append(rest);
            capitalizedMessage = sb.toString();
        } else {
            capitalizedMessage = message;
        }
        String tag = TAG;
        // The success path stores the raw message, not the capitalized one, and returns before any
        // failure handling.
        if (success) {
            Logger2.logger.logMessage(tag);
            StringCodec.xorDecode(new byte[]{79, -117, -106, -78, -35, -101, -2, -118, -109, -80, -47, -77, -49, -117, -116, -119, -46, -79, -1, -122, -69, -85, 14, 25}, ByteKeys.key);
            engine.textTriples.put(key, new TextTriple(message, null, null));
            engine.resultPairs.put(key, new ResultPair(new IndexedEntry(0, 0, dramaSummary), null));
            PageCacheStore.updateState(engine, key, dramaSummary, ErrorCode.INFO, null);
            return;
        }
        StringBuilder logBuilder = Utils2.newBuilderWith(capitalizedMessage);
        logBuilder.append(StringCodec.xorDecode(new byte[]{79, -117, -106, -78, -35, -101, -2, -118, -109, -80, -47, -77, -49, -117, -116, -119, -47, -99, -34, -117, -123, -111}, ByteKeys.key));
        Logger2.logger.logMessage(tag);
        StringCodec.xorDecode(new byte[]{85, 67}, ByteKeys.key);
        // errorMessage, not message, becomes the exception text here, so the state carries the
        // caller's separate error detail.
        PageCacheStore.updateState(engine, key, dramaSummary, ErrorCode.ERROR, new Exception(errorMessage));
    }
}
