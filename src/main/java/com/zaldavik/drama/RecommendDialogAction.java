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
        if (recommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release != null) {
            recommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release.show();
        }
        DefaultScheduler defaultScheduler = Dispatchers.z2zz;
        return BuildersKt.z2z5Z(CoroutineScopeKt.z2zz(MainDispatcherLoader.z2zz), null, null, new DelayedActionLambda(2, null), 3);
    }
}
