/*
 * Exposes, as alphabetBytes, the UTF-8 bytes of the standard 64-character Base64 alphabet (A–Z,
 * a–z, 0–9, '+', '/'), built once when the class loads.
 */
package com.zaldavik.drama;

import kotlin.text.Charsets;

public abstract class Base64Alphabets
{
    public static final byte[] alphabetBytes;
    
    static {
        final ByteString2 byteString2 = new ByteString2("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(Charsets.UTF_8));
        byteString2.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        alphabetBytes = byteString2.bytes;
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(Charsets.UTF_8);
    }
}
