/*
 * Holds four mutable strings, all null after construction.
 */
package com.zaldavik.drama;

public final class StringTuple {

    public String first;
    public String second;
    public String third;
    public String fourth;

    public StringTuple() {}
}
