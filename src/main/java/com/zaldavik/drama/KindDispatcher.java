/*
 * Implements several unrelated single-method media, extractor and div interfaces in one class,
 * with a kind value choosing behaviour inside each method. Media3 event delivery only checks the
 * listener. fromBundle rebuilds track selector parameters, a selection override or a DeviceInfo
 * from a bundle. getConstructor looks up FLAC or MIDI extension extractors by reflection. isValid
 * accepts non-negative Longs. Several constructors take event data but keep only a kind, so
 * callers choose behaviour solely through that number.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.session.DefaultMediaNotificationProvider;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.internal.parser.ValueValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class KindDispatcher
        implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, HlsPlaylistTracker.Factory, DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator, Div2ImageStubProvider, ValueValidator {
    /**
     * Fixed per instance and consulted by every interface method, so an instance is meaningful
     * only for the methods whose cases include its kind.
     */
    public final int kind;

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    /**
     * Keeps only kind; the long value and event time are not stored.
     */
    public KindDispatcher(int kind, long value, androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = kind;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int currentKind = this.kind;
        androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (androidx.media3.exoplayer.analytics.AnalyticsListener) obj;
        switch (currentKind) {
            case 0:
                analyticsListener.getClass();
                return;
            case 1:
                analyticsListener.getClass();
                return;
            case 2:
                analyticsListener.getClass();
                return;
            case 3:
                analyticsListener.getClass();
                return;
            case 4:
                analyticsListener.getClass();
                return;
            case 5:
                analyticsListener.getClass();
                return;
            case 6:
                analyticsListener.getClass();
                return;
            case 7:
                analyticsListener.getClass();
                return;
            case 8:
                analyticsListener.getClass();
                return;
            case 9:
                analyticsListener.getClass();
                return;
            case 11:
                analyticsListener.getClass();
                return;
            case 12:
                analyticsListener.getClass();
                return;
            case 13:
                analyticsListener.getClass();
                return;
            case 14:
                analyticsListener.getClass();
                return;
            case 15:
                analyticsListener.getClass();
                return;
            case 16:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    /**
     * Always kind 7, whatever event time is given.
     */
    public KindDispatcher(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = 7;
    }

    /**
     * Always kind 14; the int and boolean arguments are not stored.
     */
    public KindDispatcher(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.kind = 14;
    }

    /**
     * Always kind 12; the load info, media data and int are not stored.
     */
    public KindDispatcher(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int value) {
        this.kind = 12;
    }

    /**
     * Kind comes from the caller, while the event time and object are not stored.
     */
    public KindDispatcher(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, Object obj, int kind) {
        this.kind = kind;
    }

    /**
     * Always kind 11; the boolean and int arguments are not stored.
     */
    public KindDispatcher(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.kind = 11;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        boolean valid = true;
        switch (this.kind) {
            // Kind 24 rebuilds DefaultTrackSelector parameters from the bundle through the
            // Builder.
            case 24:
                DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
                return new DefaultTrackSelector.Parameters.Builder(bundle).build();
            case 25:
                // Base-36 strings of 0, 1 and 2 are the keys "0", "1" and "2"; a missing index or
                // type defaults to -1.
                int groupIndex = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                // A negative or missing group index or type makes checkArgument throw, and a
                // missing int array makes checkNotNull throw. For example, {"0": 2, "1": [0, 1],
                // "2": 0} yields an override of tracks 0 and 1 in group 2 with type 0.
                if (groupIndex < 0 || type < 0) {
                    valid = false;
                }
                Assertions.checkArgument(valid);
                Assertions.checkNotNull(intArray);
                return new DefaultTrackSelector.SelectionOverride(groupIndex, intArray, type);
            default:
                // Any other kind builds a DeviceInfo from keys "0", "1" and "2", with each missing
                // key read as 0.
                int playbackType = DeviceInfo.PLAYBACK_TYPE_LOCAL;
                return new DeviceInfo(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0));
        }
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 18: {
                int[] extractorTable = DefaultExtractorsFactory.zZ22Z;
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null,
                        new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            }
            case 19: {
                int[] extractorTable = androidx.media3.extractor.DefaultExtractorsFactory.z2Zz5;
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null,
                        new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.Extractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            }
            case 20: {
                int[] extractorTable = DefaultExtractorsFactory.zZ22Z;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
            }
            default: {
                int[] extractorTable = androidx.media3.extractor.DefaultExtractorsFactory.z2Zz5;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.Extractor.class).getConstructor(new Class[0]);
            }
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int currentKind = this.kind;
        if (currentKind == 28) {
            if (((Long) obj).longValue() >= 0) {
                return true;
            }
        } else if (((Long) obj).longValue() >= 0) {
            return true;
        }
        return false;
    }
}
