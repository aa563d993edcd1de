package com.zaldavik.drama;

/** The logger a {@link ParseResult} was recorded by, standing in until the real one is set. */
public class ParseSource {
}
