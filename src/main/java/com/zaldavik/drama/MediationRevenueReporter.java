package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    public static final String sDecodedValue = StringFog.decrypt("", "");
    public final AdQualityConfig config;
    public boolean registered;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public MediationRevenueReporter(AdQualityConfig adQualityConfig) { this.config = adQualityConfig;
        RevenueCallback callback = new RevenueCallback(this, 0);
        CallbackRegistry registry = CallbackRegistry.getInstance();
        synchronized (registry) { registry.callbacks.add(callback); } }

    public static JSONObject toJson(MediationRevenueReporter mediationRevenueReporter, ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) { mediationRevenueReporter.getClass();
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.testMode = true;
        configRequest.price = iSAdQualityCustomMediationRevenue.getRevenue();
        configRequest.sessionId = networkName(iSAdQualityCustomMediationRevenue.getMediationNetwork());
        configRequest.url = iSAdQualityCustomMediationRevenue.getPlacement();
        configRequest.data = iSAdQualityCustomMediationRevenue.getCustomData();
        return configRequest.build();
    }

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
