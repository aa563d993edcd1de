/*
 * Exception whose one-argument form builds its message with Helpers.concat2 from "Bad Content-Type
 * format: " and the given text. The two-argument form uses the text as is and ignores the int.
 */
package com.zaldavik.drama;

public final class ContentTypeException extends Exception {
    public ContentTypeException(String str) {
        super(Helpers.concat2("Bad Content-Type format: ", str));
    }

    public ContentTypeException(String str, int i) {
        super(str);
    }
}
