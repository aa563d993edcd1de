/*
 * Immutable record of an int code, a length and an optional data object. Its three constructors
 * fill it as a plain code, as a byte array with two ints, or as an empty 256-slot BitCode array.
 */
package com.zaldavik.drama;

public final class BitCode {
    public final int code;
    public final Object data;
    public final int length;

    public BitCode(int data, int length) {
        this.data = null;
        this.code = data;
        // Keeps only the low three bits of length and maps 0 to 8, so 8 or 16 becomes 8 and 11
        // becomes 3.
        this.length = (length & 7) == 0 ? 8 : length & 7;
    }

    public BitCode(byte[] data, int length, int i) {
        this.data = data;
        this.code = length;
        this.length = i;
    }

    public BitCode() {
        this.data = new BitCode[256];
        this.code = 0;
        this.length = 0;
    }
}
