package com.zaldavik.drama;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads an image's type and orientation from its header, as CrashLogHelper's image-header helpers ask each parser. */
public interface ImageParser {
    ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;

    ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;

    int getOrientation(InputStream stream, BufferPool pool) throws IOException;
}
