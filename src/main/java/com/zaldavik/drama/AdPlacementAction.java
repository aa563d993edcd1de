/*
 * Holds three untyped values and, when invoked with two arguments, runs one of three branches
 * picked by kind. Kinds 0 and 1 come from the first constructor and open an episode picker for a
 * drama. Each reports an event, builds the dialog from the stored summary, host activity and
 * parcelable, logs a tracking event with the summary's source label, then shows the dialog. Kind 2
 * comes from the second constructor and forwards its stored values plus the Composer argument to
 * z22.z2zz.
 */
package com.zaldavik.drama;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity;

public final class AdPlacementAction implements Function2 {

    /**
     * Branch selector; the second constructor always sets 2, while the first stores whatever the
     * caller passes.
     */
    public final int kind;

    public final Object adConfig;

    public final Object target;

    public final Object extra;

    /**
     * Kind 0 works only if host is a ScenratioActivity and the parcelable a ParcelableRecord2, and
     * kind 1 needs a DepstuffActivity and a ShortPlay; other pairings fail with ClassCastException
     * inside invoke, not here.
     */
    public AdPlacementAction(DramaSummary dramaSummary, FroespecActivity host, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.adConfig = dramaSummary;
        this.target = host;
        this.extra = parcelable;
    }

    /**
     * Fixes kind at 2 so invoke takes its default branch with these three values.
     */
    public AdPlacementAction(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.z2zz companion, Function0 action, Modifier modifier, int code) {
        this.kind = 2;
        this.adConfig = companion;
        this.target = action;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Integer index = (Integer) p1;
                // Unboxing makes a null first argument throw NullPointerException before any event
                // is reported.
                int n = index;
                ParcelableRecord2 value = (ParcelableRecord2) p2;
                Pair[] pairArr = new Pair[2];
                String xorDecode = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                ScenratioActivity component = (ScenratioActivity) target;
                ProcessTraceHelper.reportEvent(xorDecode, (DramaSummary) adConfig, index, component.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                // Episode count comes from the summary and the id string from the record's
                // timestamp, e.g. timestamp 1700 gives "1700"; the last-watched episode and ad
                // rule helper are read from the host activity at this moment.
                EpisodePickerDialog dialog = new EpisodePickerDialog(component, ((DramaSummary) adConfig).resolveTitle(), ((DramaSummary) adConfig).countEpisodes(), String.valueOf(((ParcelableRecord2) extra).timestamp), StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), n, component.getLastWatchedEp$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), component.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), new ActivityEventHandler(component, 5));
                String eventName = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                pairArr[0] = TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                pairArr[1] = TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), ((DramaSummary) adConfig).getSourceLabel());
                StartupTracker.trackEvent(eventName, pairArr);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 1: {
                Integer index = (Integer) p1;
                int n = index;
                ShortPlay play = (ShortPlay) p2;
                String xorDecode = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                Pair[] pairArr = new Pair[2];
                DepstuffActivity activity = (DepstuffActivity) target;
                ProcessTraceHelper.reportEvent(xorDecode, (DramaSummary) adConfig, index, activity.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                ShortPlay shortPlay = (ShortPlay) extra;
                // Unlike kind 0, the episode count and id come from the stored ShortPlay's total
                // and id rather than the summary, and completion goes to a DetailCallback with
                // code 6.
                EpisodePickerDialog dialog = new EpisodePickerDialog(activity, ((DramaSummary) adConfig).resolveTitle(), shortPlay.total, String.valueOf(shortPlay.id), StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), n, activity.getLastWatchedEp$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), activity.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), new DetailCallback(activity, 6));
                String eventName = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                pairArr[0] = TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                pairArr[1] = TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), ((DramaSummary) adConfig).getSourceLabel());
                StartupTracker.trackEvent(eventName, pairArr);
                dialog.show();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // Casts each stored field back to the type the second constructor accepted, so
                // values from the first constructor fail here.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z22.z2zz((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.z2zz) adConfig, (Function0) target, (Modifier) extra, composer, 385);
                return Unit.INSTANCE;
            }
        }
    }
}
