package com.zaldavik.drama;

/** Thrown when an SVG document holds an element where it may not stand. */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
