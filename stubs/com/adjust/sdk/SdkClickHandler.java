// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

public class SdkClickHandler {
    public void sendNextSdkClickI() {
    }
}
