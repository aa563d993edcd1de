/*
 * Holds two shared instances, a Singletons and an EmptyBufferSource, both created when the class
 * loads.
 */
package com.zaldavik.drama;

public final class Singletons {
    public static final Singletons DEFAULT = new Singletons();
    public static final EmptyBufferSource ALTERNATE = new EmptyBufferSource();
}
