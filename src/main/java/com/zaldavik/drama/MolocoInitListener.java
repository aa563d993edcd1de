/*
 * Turns the Moloco SDK's initialization status into a call on the Google Mobile Ads mediation
 * InitializationCompleteCallback it was built with. On success, it first pushes an age-restriction
 * flag to MolocoAdapterUtils, derived from the global MobileAds request configuration, and only
 * then reports success. On any other status, it reports failure with the SDK's description.
 */
package com.zaldavik.drama;

import com.google.ads.mediation.moloco.MolocoAdapterUtils;
import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.moloco.sdk.publisher.Initialization;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

public final class MolocoInitListener  implements MolocoInitializationListener {
    public final MolocoMediationAdapter adapter;
    public final InitializationCompleteCallback callback;

    public MolocoInitListener(MolocoMediationAdapter adapter2, InitializationCompleteCallback initializationCompleteCallback) {
        this.adapter = adapter2;
        this.callback = initializationCompleteCallback;
    }

    @Override
    public final void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        MolocoMediationAdapter.Companion companion = MolocoMediationAdapter.Companion;
        // Only Initialization.SUCCESS counts; every other status goes to the failure branch.
        if (molocoInitStatus.getInitialization() == Initialization.SUCCESS) {
            adapter.getClass();
            boolean emptyApplovinPrivacySettings = false;
            // A value of 1 is the Google Mobile Ads TRUE tag for both settings, so either
            // child-directed treatment or under-age-of-consent marks the user as age restricted;
            // unspecified or false tags leave the flag false.
            if (MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment() == 1
                    || MobileAds.getRequestConfiguration().getTagForUnderAgeOfConsent() == 1) {
                emptyApplovinPrivacySettings = true;
            }
            MolocoAdapterUtils.setMolocoIsAgeRestricted(emptyApplovinPrivacySettings);
            callback.onInitializationSucceeded();
        } else {
            // For example, a description "network error" yields the message "Moloco SDK failed to
            // initialize: network error.".
            callback.onInitializationFailed(
                    "Moloco SDK failed to initialize: " + molocoInitStatus.getDescription() + ".");
        }
    }
}
