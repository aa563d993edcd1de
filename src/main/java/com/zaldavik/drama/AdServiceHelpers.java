/*
 * Static helpers that get Android Privacy Sandbox ad service managers and fill parts of an ad
 * selection configuration with empty values. No method keeps state, and the two builder helpers
 * return the builder they are given, so their calls can be chained onto
 * adSelectionConfigBuilder().
 */
package com.zaldavik.drama;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.appsetid.AppSetIdManager;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class AdServiceHelpers {
    /**
     * Casts the argument to AdSelectionManager and drops the result, so the only effect is a
     * ClassCastException when the object is of another type.
     */
    public static void acceptAdSelectionManager(Object o) {
        AdSelectionManager adSelectionManager = (AdSelectionManager) o;
    }

    public static AdIdManager adIdManager() {
        return AdIdManager.get(null);
    }

    public static AdSelectionManager adSelectionManager() {
        return AdSelectionManager.get(null);
    }

    public static AdSelectionConfig.Builder adSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    /**
     * Sets Uri.EMPTY as the decision logic URI and returns the same builder for chaining.
     */
    public static AdSelectionConfig.Builder withEmptyDecisionLogicUri(AdSelectionConfig.Builder builder) {
        return builder.setDecisionLogicUri(Uri.EMPTY);
    }

    public static AdSelectionConfig.Builder withEmptyTrustedScoringUri(AdSelectionConfig.Builder builder) {
        return builder.setTrustedScoringSignalsUri(Uri.EMPTY);
    }

    public static AdSelectionSignals emptyAdSelectionSignals() {
        return AdSelectionSignals.fromString("");
    }

    public static AdTechIdentifier emptyAdTechIdentifier() {
        return AdTechIdentifier.fromString("");
    }

    public static void registerMeasurementSource(
            MeasurementManager measurementManager,
            Uri url,
            Executor executor,
            OutcomeReceiver receiver) {
        // The null argument is registerSource's input event parameter, and the outcome is
        // delivered to the receiver on the given executor.
        measurementManager.registerSource(url, null, executor, receiver);
    }

    public static AppSetIdManager appSetIdManager() {
        return AppSetIdManager.get(null);
    }
}
