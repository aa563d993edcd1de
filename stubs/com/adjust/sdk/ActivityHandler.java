// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

/**
 * The SDK core. The stand-in never creates one (Adjust.initSdk keeps the configuration only),
 * so the task bodies below are never reached; they exist for the app classes that call them.
 */
public class ActivityHandler implements IActivityHandler {
    public AdjustAttribution attribution;

    @Override
    public void gotOptOutResponse() {
    }

    public void launchPurchaseVerificationResponseTasksI(PurchaseVerificationResponseData data) {
    }

    public void sendLicenseVerificationDataI(LicenseData data) {
    }

    public void launchEventResponseTasksI(EventResponseData data) {
    }

    public void launchSdkClickResponseTasksI(SdkClickResponseData data) {
    }

    public void launchSessionResponseTasksI(SessionResponseData data) {
    }

    public void launchAttributionResponseTasksI(AttributionResponseData data) {
    }

    public void removeGlobalCallbackParametersI() {
    }

    public void removeGlobalPartnerParametersI() {
    }

    public static void Z2Z(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp) {
    }

    public static void Z55ZZ(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp) {
    }

    public static void zZ222(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp) {
    }

    public static void z2Z(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp) {
    }

    public static void Z522z(ActivityHandler handler, AdjustEvent event) {
    }

    public static void Z2Zz(ActivityHandler handler, AdjustEvent event) {
    }

    public static void ZZz2z(ActivityHandler handler, AdjustEvent event, OnPurchaseVerificationFinishedListener listener) {
    }

    public static void z2Z5Z(ActivityHandler handler, AdjustEvent event, OnPurchaseVerificationFinishedListener listener) {
    }

    public static void z2zZ(ActivityHandler handler, AdjustAdRevenue revenue) {
    }

    public static void Z55Z2(ActivityHandler handler, AdjustAdRevenue revenue) {
    }

    public static void z2Z55(ActivityHandler handler, boolean enabled) {
    }

    public static void z2z2z(ActivityHandler handler) {
    }

    public static void zZ22Z(ActivityHandler handler) {
    }

    public static void Z25(String value, ActivityHandler handler) {
    }

    public static void zZ5Z2(String value, ActivityHandler handler) {
    }

    public static void z2Zz2(String value, ActivityHandler handler) {
    }

    public static void ZZz5Z(String key, ActivityHandler handler) {
    }

    public static void Z55Zz(String key, ActivityHandler handler) {
    }

    public static void zz5z2(AdjustThirdPartySharing sharing, ActivityHandler handler) {
    }
}
