/*
 * Media3 ExtractorsFactory that returns at most one extractor, chosen by the integer
 * extractorType, so the player tries only that container format. The field is public and mutable
 * and is read on every createExtractors call, so a change affects later calls. Values 0 to 10 pick
 * AC-3, AC-4, ADTS, AMR, none, FLAC, FLV, MP4, Ogg, PS and TS, and any other value picks WAV.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

/**
 * An [ExtractorsFactory] that creates the [Extractor] selected by {@link #extractorType}.
 */
public final class TypedExtractorsFactory implements ExtractorsFactory {
    /** Identifier for different extractor types. */
    public int extractorType;

    @Override
    public final Extractor[] createExtractors() {
        switch (extractorType) {
            case 0:
                return new Extractor[]{new Ac3Extractor()};
            case 1:
                return new Extractor[]{new Ac4Extractor()};
            case 2:
                return new Extractor[]{new AdtsExtractor()};
            case 3:
                return new Extractor[]{new AmrExtractor()};
            case 4:
                // Type 4 returns an empty array, so no format can be detected through this
                // factory.
                return new Extractor[0];
            case 5:
                return new Extractor[]{new FlacExtractor()};
            case 6:
                return new Extractor[]{new FlvExtractor()};
            case 7:
                // Subtitle parsing is disabled and the flag bits are passed as given.
                return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
            case 8:
                return new Extractor[]{new OggExtractor()};
            case 9:
                return new Extractor[]{new PsExtractor()};
            case 10:
                // A new TimestampAdjuster at offset 0 is built on each call, so extractors from
                // separate calls never share timestamp state; the payload reader factory gets
                // flags 0 and the default timestamp search size.
                return new Extractor[]{new TsExtractor(
                    1,
                    1,
                    SubtitleParser.Factory.UNSUPPORTED,
                    new TimestampAdjuster(0L),
                    new DefaultTsPayloadReaderFactory(0), TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES
                )};
            default:
                // Every value outside 0 to 10, negatives included, falls back to WAV.
                return new Extractor[]{new WavExtractor()};
        }
    }
}
