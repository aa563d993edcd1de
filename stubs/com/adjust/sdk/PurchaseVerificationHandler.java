// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

public class PurchaseVerificationHandler {
    public long lastPackageRetryInMilli;

    public void sendPurchaseVerificationPackageI(ActivityPackage activityPackage) {
    }

    public void sendNextPurchaseVerificationPackageI() {
    }

    public void sendNextPurchaseVerificationPackage() {
    }
}
