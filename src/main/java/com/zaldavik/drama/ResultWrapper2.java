/*
 * Holds a FieldTemplateSerializer inside a TypedValue2 subtype.
 */
package com.zaldavik.drama;

public final class ResultWrapper2 extends TypedValue2 {
    public final FieldTemplateSerializer source;

    public ResultWrapper2(FieldTemplateSerializer source) {
        this.source = source;
    }
}
