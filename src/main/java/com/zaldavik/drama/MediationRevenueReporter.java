/*
 * Maps mediation networks to their report names and, when built, registers a revenue callback for
 * its ad-quality config. The registration runs under the registry's lock, so concurrent
 * constructions add callbacks one at a time.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MediationRevenueReporter {
    public static final String sDecodedValue = StringFog.decrypt("", "");
    public final ISAdQualityConfig config;
    public boolean registered;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public MediationRevenueReporter(ISAdQualityConfig adQualityConfig) { this.config = adQualityConfig;
        RevenueCallback callback = new RevenueCallback(this, 0);
        CallbackRegistry registry = CallbackRegistry.getInstance();
        synchronized (registry) { registry.callbacks.add(callback); } }

    /**
     * Checks each known network in turn; null or an unlisted network gives "".
     */
    public static String networkName(ISAdQualityMediationNetwork iSAdQualityMediationNetwork) {
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.MAX) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            return StringFog.decrypt("", "");
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return StringFog.decrypt("", "");
        }
        return iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.OTHER ? StringFog.decrypt("", "") : "";
    }
}
