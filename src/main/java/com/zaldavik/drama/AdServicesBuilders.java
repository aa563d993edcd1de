/*
 * Static helpers around the Android ad-services request builders: the create methods construct a
 * FetchAndJoinCustomAudienceRequest, UpdateSignalsRequest, GetAdSelectionDataRequest,
 * AdSelectionFromOutcomesConfig or PersistAdSelectionResultRequest builder, and each set method
 * applies one setter with a fixed argument. The set methods take a builder from a create method
 * and return what its setter returns, so calls nest, for example
 * setPersistSeller(setPersistAdSelectionId(createPersistBuilder())).
 */
package com.zaldavik.drama;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.GetAdSelectionDataRequest;
import android.adservices.adselection.PersistAdSelectionResultRequest;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.adservices.signals.UpdateSignalsRequest;

public abstract class AdServicesBuilders {

    /**
     * The body is empty, so a call returns at once with no effect.
     */
    public static void doNothing() {}

    public static FetchAndJoinCustomAudienceRequest.Builder createCustomAudienceBuilder() {
        return new FetchAndJoinCustomAudienceRequest.Builder(null);
    }

    /**
     * The caller passes the builder in; the name given to it is always null, not a value from the
     * caller.
     */
    public static FetchAndJoinCustomAudienceRequest.Builder setCustomAudienceName(FetchAndJoinCustomAudienceRequest.Builder builder) {
        return builder.setName(null);
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setCustomAudienceExpirationTime(FetchAndJoinCustomAudienceRequest.Builder builder) {
        return builder.setExpirationTime(null);
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setCustomAudienceActivationTime(FetchAndJoinCustomAudienceRequest.Builder builder) {
        return builder.setActivationTime(null);
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setCustomAudienceUserBiddingSignals(FetchAndJoinCustomAudienceRequest.Builder builder) {
        return builder.setUserBiddingSignals(null);
    }

    public static UpdateSignalsRequest.Builder createUpdateSignalsBuilder() {
        return new UpdateSignalsRequest.Builder(null);
    }

    /**
     * Only constructs the builder; neither this nor createOutcomesConfigBuilder returns it.
     */
    public static void createSelectionDataBuilder() {
        new GetAdSelectionDataRequest.Builder();
    }

    public static void createOutcomesConfigBuilder() {
        new AdSelectionFromOutcomesConfig.Builder();
    }

    public static PersistAdSelectionResultRequest.Builder createPersistBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }

    public static PersistAdSelectionResultRequest.Builder setPersistAdSelectionId(PersistAdSelectionResultRequest.Builder builder) {
        // The id applied is always 0L, whatever the builder held before.
        return builder.setAdSelectionId(0L);
    }

    public static PersistAdSelectionResultRequest.Builder setPersistSeller(PersistAdSelectionResultRequest.Builder builder) {
        return builder.setSeller(null);
    }

    public static PersistAdSelectionResultRequest.Builder setPersistAdSelectionResult(PersistAdSelectionResultRequest.Builder builder) {
        return builder.setAdSelectionResult(null);
    }
}
