/*
 * Fixed-size list of two header names, Transfer-Encoding and Upgrade, compared as written.
 */
package com.zaldavik.drama;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class HopByHopHeaders {
    public static final List<String> hopByHopHeaders = ArraysKt.asList(new String[]{"Transfer-Encoding", "Upgrade"});
}
