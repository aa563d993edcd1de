/*
 * Mutable holder with two public DispatchFunction2 slots, both null until assigned.
 */
package com.zaldavik.drama;

// 一对 DispatchFunction2
public final class CertificatePair {
    public DispatchFunction2 first;

    public DispatchFunction2 second;
}
