// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.core.api;

public class TUAdInfo {
    private double ecpm;
    private String currency;
    private int networkFirmId;
    private String networkName;
    private String ecpmPrecision;
    private double publisherRevenue;

    public double getEcpm() {
        return ecpm;
    }

    public String getCurrency() {
        return currency;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
