/*
 * Value variant that only wraps a FieldTripleTemplate set at construction.
 */
package com.zaldavik.drama;

public final class FieldTripleValue extends ValueContainer {

    public final FieldTripleTemplate template;

    public FieldTripleValue(final FieldTripleTemplate template) {
        this.template = template;
    }
}
