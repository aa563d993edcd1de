package com.zaldavik.drama;

/** Decodes a resource from one type to another; {@link ConverterEntry} registers one for a pair of types. */
public interface TypeConverter {
}
