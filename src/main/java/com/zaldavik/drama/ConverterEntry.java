/*
 * Immutable record that pairs two classes with the TypeConverter stored for them; all three fields
 * are fixed at construction.
 */
package com.zaldavik.drama;

public final class ConverterEntry {
    public final TypeConverter converter;
    public final Class firstType;
    public final Class secondType;

    public ConverterEntry(Class firstType, Class secondType, TypeConverter converter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.converter = converter;
    }
}
