/*
 * Runs two decoder calls on empty arrays and turns the given error result into text, keeping none
 * of the returned values.
 */
package com.zaldavik.drama;

import java.util.Objects;

public final class ArrayHelper {
    public static void consume(ErrorResult errorResult) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        Objects.toString(errorResult);
    }
}
