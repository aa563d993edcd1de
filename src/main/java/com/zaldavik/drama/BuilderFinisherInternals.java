package com.zaldavik.drama;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.media3.common.util.Log;
import com.google.android.gms.measurement.internal.zzic;
import kotlin.UInt;
import kotlin.jvm.functions.Function2;

/**
 * Helpers of BuilderFinisher that call served libraries' private or internal members, kept apart out of the build:
 * logInfo/logDebugMsg take play-services-measurement's package-private final class zzic; addUnsigned calls kotlin
 * UInt's @PublishedApi internal constructor-impl/unbox-impl; logInt calls media3 Log.Z55Z5(String), which no served
 * member matches (media3-common 1.10.1's Log has no static (String) method); invokeComposable/createUpdater take
 * Compose runtime's ComposerImpl, whose class file javac rejects (its private fields pendingStack and invalidateStack
 * carry the generic signature ArrayList<T> with no T declared); createUpdater also calls Updater.set-impl (z2zz) and
 * SkippableUpdater's private constructor (public only as box-impl), names Java can't write.
 */
public abstract class BuilderFinisherInternals {
    public static void logInfo(zzic ads, String message) {
        ads.zzaW().zze().zza(message);
    }

    public static int addUnsigned(int ignored, UInt divisor) {
        return UInt.constructor_impl(ignored + divisor.unbox_impl());
    }

    public static void logInt(String prefix, int i) {
        Log.Z55Z5(new StringBuilder(prefix).append(i).toString());
    }

    public static void logDebugMsg(zzic ads, String message) {
        ads.zzaW().zzb().zza(message);
    }

    public static void invokeComposable(int ignored, ComposableLambdaImpl placement, SkippableUpdater composableLambdaImpl, ComposerImpl composerImpl, int baseMillis) {
        placement.invoke(composableLambdaImpl, composerImpl, Integer.valueOf(ignored));
        composerImpl.ZZz2Z(baseMillis);
    }

    public static SkippableUpdater createUpdater(ComposerImpl composerImpl, ViewConfiguration key, Function2 config2, ComposerImpl composerImpl2) {
        Updater.z2zz(composerImpl, key, config2);
        composerImpl.z2zZ();
        return new SkippableUpdater(composerImpl2);
    }

}
