// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String fbInstallReferrer;
}
