/*
 * Static helpers that set MediaParser parameters by their string keys and forward InputReader
 * reads, length queries and a seek to the start. Callers reach these platform calls through plain
 * static methods.
 */
package com.zaldavik.drama;

import android.media.MediaParser;

import com.google.common.collect.ImmutableList;

public abstract class MediaParserParams {
    public static void ignoreAacStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", true);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean enabled) {
        // The boxed Boolean is handed over as is, so a null enabled reaches setParameter as null.
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations",
                enabled);
    }

    public static void resetTsMode(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "");
    }

    public static void ignoreAvcStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
    }

    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
    }

    public static int readFromInput(MediaParser.InputReader inputReader, byte[] buffer, int offset, int maxRead) throws java.io.IOException {
        // Returns the number of bytes actually read, at most maxRead, or -1 once the end of input
        // is reached, as InputReader.read does.
        return inputReader.read(buffer, offset, maxRead);
    }

    public static void setExposeCaptionFormats(MediaParser mediaParser, ImmutableList captionFormats) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        // -1 when the input length is unknown.
        return inputReader.getLength();
    }

    public static void seekToStart(MediaParser mediaParser) {
        // SeekPoint.START is time zero at byte position zero.
        mediaParser.seek(MediaParser.SeekPoint.START);
    }

    public static MediaParser.InputReader castToInputReader(Object obj) {
        // Any other non-null type throws ClassCastException; null passes through as null.
        return (MediaParser.InputReader) obj;
    }
}
