package com.zaldavik.drama;

/**
 * Mutable holder pairing an int count with a ParseSource; both are public and left at defaults
 * until assigned.
 */
public final class ParseResult {
    public int count;
    public ParseSource source;
}
