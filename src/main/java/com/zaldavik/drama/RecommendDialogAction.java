/*
 * A Kotlin no-argument callback that shows the activity's recommend dialog when one exists. It
 * then launches DelayedActionLambda(2, null) as a new coroutine on the main dispatcher and returns
 * the resulting Job.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class RecommendDialogAction implements Function0 {
    public final DepstuffActivity activity;

    public RecommendDialogAction(DepstuffActivity depstuffActivity) {
        this.activity = depstuffActivity;
    }

    @Override
    public final Object invoke() {
        BottomSheetBase recommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release = this.activity.getRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // A null dialog is skipped without error, and the coroutine below is launched either way.
        if (recommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release != null) {
            recommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release.show();
        }
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        // A fresh scope is built on every call, so the launched job is not a child of any activity
        // scope and is not cancelled along with one.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedActionLambda(2, null));
    }
}
