package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import org.json.JSONObject;

/*
 * MediationRevenueReporter.toJson, moved here unchanged and excluded from the build (the rest of the class is back):
 * it calls ISAdQualityCustomMediationRevenue.getCustomData(), which the served adquality-sdk 7.25.2 lacks (no
 * member matches: getMediationNetwork, getAdType, getRevenue, getPlacement).
 */
final class MediationRevenueReporter {
    public static JSONObject toJson(MediationRevenueReporter mediationRevenueReporter, ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) { mediationRevenueReporter.getClass();
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.testMode = true;
        configRequest.price = iSAdQualityCustomMediationRevenue.getRevenue();
        configRequest.sessionId = networkName(iSAdQualityCustomMediationRevenue.getMediationNetwork());
        configRequest.url = iSAdQualityCustomMediationRevenue.getPlacement();
        configRequest.data = iSAdQualityCustomMediationRevenue.getCustomData();
        return configRequest.build();
    }
}
