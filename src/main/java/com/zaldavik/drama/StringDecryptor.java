/*
 * Decrypts Base64 text with a symmetric cipher whose key and algorithm names come from lazily
 * built or decoded values. Key, IV and source strings are produced by indexed suppliers on first
 * access and then reused.
 */
package com.zaldavik.drama;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

public abstract class StringDecryptor {

    public static final char[] EMPTY_CHAR_ARRAY = new char[0];
    /**
     * Each lazy value is computed on first access by the supplier at its index and cached after
     * that.
     */
    public static final Lazy keyLazy = LazyKt.lazy(new IndexedSupplier(27));

    public static final Lazy ivLazy2 = LazyKt.lazy(new IndexedSupplier(28));

    public static final Lazy sourceLazy = LazyKt.lazy(new IndexedSupplier(29));

    public static final Lazy transformLazy = LazyKt.lazy(new IndexedInitializer(0));

    /**
     * Returns the plaintext as UTF-8, or an empty string when any step fails, such as malformed
     * Base64 or a cipher error; the stack trace is printed and nothing is rethrown.
     */
    public static final String decrypt(String str) {
        try {
            // The key string's UTF-8 bytes form the key, so a byte length the algorithm rejects
            // makes init fail and falls into the catch.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    ((String) StringDecryptor.keyLazy.getValue()).getBytes(StandardCharsets.UTF_8),
                    StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.key)
            );
            IvParameterSpec ivParameterSpec = new IvParameterSpec(secretKeySpec.getEncoded());
            Cipher instance = Cipher.getInstance(StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.key));
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, ivParameterSpec);
            // Flag 2 is Base64.NO_WRAP; without URL_SAFE the standard alphabet is expected.
            byte[] doFinal = instance.doFinal(Base64.decode(str, 2));
            return new String(doFinal, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
