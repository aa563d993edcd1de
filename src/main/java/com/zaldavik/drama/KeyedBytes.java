/*
 * Response body base whose subclasses each supply a byte array through getKeyBytes.
 */
package com.zaldavik.drama;

public abstract class KeyedBytes extends AbstractResponseBody {
    public abstract byte[] getKeyBytes();
}
