/*
 * Turns one interstitial load into a single coroutine result. An atomic flag lets only the first
 * of the loaded and load-failed callbacks act; that callback reports to SelectionService and
 * resumes the continuation with a ResourceKey holding the error or a ValueHolder2 holding a new ad
 * wrapper. The fields are cast on use, so they must be set before the load calls back; the other
 * events do nothing.
 */
package com.zaldavik.drama;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.interstitial.api.TUInterstitial;
import com.thinkup.interstitial.api.TUInterstitialListener;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class InterstitialLoadCallback2 implements TUInterstitialListener {
    /**
     * Reported with failures, replaced by a value from ByteStringDecoder when null, and stored as
     * the wrapper's adUnitId.
     */
    public String placement;
    /**
     * Sent as the unit id in both reports, paired with the error on failure, and stored as the
     * wrapper's requestId.
     */
    public String adUnitId;
    /**
     * Typed as Serializable but cast to AtomicBoolean; it must start false, or every result is
     * dropped.
     */
    public Serializable loadedFlag;
    /**
     * Epoch milliseconds of the request, used to work out the load duration.
     */
    public long requestTimeMillis;
    public Object interstitial;
    public Object continuation;
    /** As the crash monitor's config (ExceptionMonitor.config): the packages it watches and the build type it reports. */
    public String[] packageNames;
    public String buildType;

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdClicked(TUAdInfo info) {
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdClose(TUAdInfo info) {
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdLoadFail(AdError error) {
        // Only the first load result resumes the continuation.
        if (!((AtomicBoolean) this.loadedFlag).compareAndSet(false, true)) {
            // A result arriving after the first is dropped: nothing is reported and the
            // continuation is not resumed again.
            Mode2 mode = Mode2.INSTANCE;
            ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
            ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
            if (error != null) {
                error.getDesc();
            }
            mode.getClass();
            return;
        }
        Mode2 mode2 = Mode2.INSTANCE;
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        if (error != null) {
            error.getDesc();
        }
        mode2.getClass();
        String str;
        // A null error or a null code both become an empty code, so a null error yields
        // SspAdErrors("", "").
        if (error == null || (str = error.getCode()) == null) {
            str = "";
        }
        String desc = error != null ? error.getDesc() : null;
        SspAdErrors adErrorInfo = new SspAdErrors(str, desc != null ? desc : "");
        String str2 = this.placement;
        if (str2 == null) {
            str2 = ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        }
        // Reports under the interstitial type and SdkVersion source, then resumes with a
        // ResourceKey of unit id and error instead of throwing.
        SelectionService.reportStatus(this.adUnitId, str2, AdType.INTERSTITIAL.code, AdSourceType.SdkVersion.id, adErrorInfo);
        ((Continuation) this.continuation).resumeWith(new ResourceKey(this.adUnitId, adErrorInfo));
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdLoaded() {
        // Same first-wins check as the failure path, so a load arriving after a failure is
        // discarded.
        if (!((AtomicBoolean) this.loadedFlag).compareAndSet(false, true)) {
            Mode2 mode = Mode2.INSTANCE;
            ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
            ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
            mode.getClass();
            return;
        }
        Mode2 mode2 = Mode2.INSTANCE;
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        mode2.getClass();
        // One timestamp gives both the duration and the wrapper timestamp; e.g. requested at
        // 10,000 and loaded at 12,900 gives 2, the partial second dropped.
        long currentTimeMillis = System.currentTimeMillis();
        // Load duration in seconds.
        long j2 = (currentTimeMillis - this.requestTimeMillis) / 1000;
        AdInfoParser adInfoParser = AdInfoParser.INSTANCE;
        TUInterstitial tUInterstitial = (TUInterstitial) this.interstitial;
        AdInfo2 extract = AdInfoParser.extract(adInfoParser, tUInterstitial);
        StyleSpec2 styleSpec2;
        // Without price info the score falls back to 0.0 and an empty code; otherwise the amount
        // is cast to float, which can round it.
        if (extract != null) {
            float f2 = (float) extract.amount;
            String code = extract.code;
            styleSpec2 = new StyleSpec2(f2, code);
        } else {
            styleSpec2 = new StyleSpec2(0.0f, "");
        }
        AdSourceType adFormat = AdSourceType.SdkVersion;
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        ByteStringDecoder.decode(new byte[]{}, InterstitialStringKey.KEY);
        InterstitialAdWrapper interstitialAdWrapper = new InterstitialAdWrapper();
        // requestId takes this listener's adUnitId, while the wrapper's adUnitId takes the
        // placement.
        interstitialAdWrapper.requestId = this.adUnitId;
        interstitialAdWrapper.adUnitId = this.placement;
        interstitialAdWrapper.interstitial = tUInterstitial;
        // Starts unshown with no placement object; its score is the style spec's size.
        interstitialAdWrapper.shown = false;
        interstitialAdWrapper.timestamp = currentTimeMillis;
        interstitialAdWrapper.adPlacement = null;
        interstitialAdWrapper.score = styleSpec2.size;
        interstitialAdWrapper.source = adFormat;
        interstitialAdWrapper.expireTime = 3600000L;
        interstitialAdWrapper.duration = j2;
        SelectionService.reportAdLoaded(interstitialAdWrapper, null);
        ((Continuation) this.continuation).resumeWith(new ValueHolder2(interstitialAdWrapper));
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdShow(TUAdInfo info) {
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdVideoEnd(TUAdInfo info) {
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdVideoError(AdError error) {
    }

    @Override // com.thinkup.interstitial.api.TUInterstitialListener
    public void onInterstitialAdVideoStart(TUAdInfo info) {
    }
}
