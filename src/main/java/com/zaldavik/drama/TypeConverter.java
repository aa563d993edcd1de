package com.zaldavik.drama;

import java.io.IOException;

/** Decodes a resource from one type to another; {@link ConverterEntry} registers one for a pair of types. */
public interface TypeConverter {
    /** Whether this converter decodes {@code source} with these options. */
    boolean handles(Object source, EncodeOptions options) throws IOException;

    /** The resource decoded from {@code source} at the given size. */
    Object decode(Object source, int width, int height, EncodeOptions options) throws IOException;
}
