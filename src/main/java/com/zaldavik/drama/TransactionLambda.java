package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.widget.ImageView;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.io.JvmCoreKt;

// Shared Function1 whose behaviour is selected by kind.
public final class TransactionLambda implements Function1<Object, Object> {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public TransactionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public TransactionLambda(Object obj, String s, int i, Object obj2) {
        this.kind = i;
        this.second = s;
        this.first = obj;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch ( this.kind ) {
                case 7: {
                    AdLoadResult loadResult = (AdLoadResult) obj;
                    AdType format = AdType.BANNER;
                    VideoInfo videoInfo = (VideoInfo) this.first;
                    AnalyticsReporter.reportResult((String) this.second, loadResult, format, videoInfo.token, videoInfo.ratio);
                    ((MultiBranchFunction) this.third).invoke(loadResult);
                    return Unit.INSTANCE;
                }
                case 2: {
                    ActivityAdState result = (ActivityAdState) obj;
                    SourceLoader loader = (SourceLoader) this.first;
                    AdType none = AdType.NONE;
                    AdHolder adController = (AdHolder) this.second;

                    AdType loaderType = loader.type;
                    if ( loaderType != none ) {
                        String placement = adController.getPlacement();
                        int campaignId = adController.getSourceType().code;
                        int adType = loaderType.kind;

                        String loadKey = placement + "_" + adController.getLoadTime();
                        String primaryKey = StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key) + loadKey;
                        String secondaryKey = StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key) + loadKey;

                        // Each key is reported only once per load.
                        switch (result.ordinal()) {
                            case 0:
                            case 3:
                                if (loader.activeKeys.add(primaryKey)) {
                                    Authorizer.authorize(placement, campaignId, adType, result);
                                }
                                break;
                            case 1:
                            case 2:
                            case 7:
                                if (loader.activeKeys.add(secondaryKey)) {
                                    Authorizer.authorize(placement, campaignId, adType, result);
                                }
                                break;
                            case 5:
                            case 6:
                                Authorizer.authorize(placement, campaignId, adType, result);
                                break;
                            default:
                                break;
                        }
                    }

                    TransactionLambda next = (TransactionLambda) this.third;
                    if (next != null) {
                        next.invoke(result);
                    }

                    if (loader.isRemote() && (result == ActivityAdState.LOADED
                            || result == ActivityAdState.SHOWN
                            || result == ActivityAdState.CLOSED)
                            && loader.markConsumed(adController)) {
                        AdSourceType adSourceType = AdSourceType.DEFAULT;
                        // Values of a stripped log message; they are computed but not used.
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        adController.getPlacement();
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(result);
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(loaderType);
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(((AbstractMap) loader.failures).keySet());

                        adSourceType.getClass();
                        if (result == ActivityAdState.CLOSED) {
                            BuildersKt.launch(TaskScheduler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadLambda(loader, null));
                        }
                    }

                    if (loader.accepts(result)) {
                        BuildersKt.launch(TaskScheduler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PollingCoroutine(loader, result, null));
                    }

                    return Unit.INSTANCE;
                }
                case 6: {
                    int holderState = VideoPlayerView.sharedState;
                    VideoPlayerView holder = (VideoPlayerView) this.first;
                    holder.adContainer.setVisibility(View.GONE);
                    holder.showLoading();
                    ImageView skipButton = holder.skipButton;
                    if (skipButton != null) {
                        skipButton.setVisibility(View.GONE);
                    }

                    ExpirableResource resource = (ExpirableResource) this.second;
                    if ( !resource.isValid() && !resource.cached && !resource.loaded) {
                        resource.cached = true;
                        holder.visibilityChecker.requestPlayUrl(resource);
                    } else {
                        DefaultWebState webState = DefaultWebState.INSTANCE;
                        ((DramaPlayerController2) this.third).handleCommand(webState);
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    ActivityAdState adResult = (ActivityAdState) obj;
                    AppSettings settings = new AppSettings(7);
                    AppUtils2.dispatchAdEvent((AdConfig2) this.first, (NativeAdConfig2) this.second, adResult, (TrackedAdController) this.third, null, null, settings);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions from invoke without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
