/*
 * Acts as the LoadCallback for one banner load identified by id. Start and success each launch a
 * coroutine on the scope held by LazyHolder.instance, and success hands the video info together
 * with every stored constructor value to BannerLoadLambda. Failure runs synchronously: it calls
 * onError with an SspFailure, reports through AnalyticsReporter, then sends tracking parameters.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Application;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BannerLoader implements LoadCallback {
    public final String id;
    public final float timeout;
    public final Application application;
    public final int position;
    public final MultiBranchFunction onError;

    public BannerLoader(String id, float timeout, Application application, int position, MultiBranchFunction onError) {
        this.id = id;
        this.timeout = timeout;
        this.application = application;
        this.position = position;
        this.onError = onError;
    }

    @Override
    public final void onLoadStart() {
        BuildersKt.launch((CoroutineScope) LazyHolder.instance.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(new UnitSuspendLambda(1, null), null));
    }

    @Override
    public final void onLoadSuccess(VideoInfo videoInfo) {
        BuildersKt.launch((CoroutineScope) LazyHolder.instance.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(new BannerLoadLambda(this.id, videoInfo, this.timeout, this.application, this.position, this.onError, null), null));
    }

    @Override
    public final void onLoadFailure(String id, Outcome.Failure error) {
        // The failure's id argument goes into SspFailure, while the analytics and tracking calls
        // below use this.id; the two may differ.
        this.onError.invoke(new SspFailure(id, new SspAdErrors(error.getCode(), error.getName())));
        AnalyticsReporter.reportStart(this.id, error, AdType.BANNER, this.timeout);
        // The tracker receives fixed values, "-1" and "ssp service error", rather than data taken
        // from the error object.
        StringUtils.runMapCoroutine(AdEventTracker.buildAdClickParams(this.id, AdType.BANNER, "-1", "ssp service error", "-1"), null);
    }
}
