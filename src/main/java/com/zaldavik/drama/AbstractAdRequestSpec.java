package com.zaldavik.drama;

/**
 * How the ad quality monitor finds one ad network: the network's SDK class, its name and SDK version,
 * and the network's hooks.
 */
public abstract class AbstractAdRequestSpec {
    public abstract Class getSdkClass();

    public abstract String getNetworkName();

    public abstract String getSdkVersion();

    public abstract AdRequestHandler2 createHandler();

    /** Name of the network's SDK class; whether it loads tells whether the SDK is in the app. */
    public String getClassName() {
        return getSdkClass().getName();
    }

    /** Loads the network's SDK class; throws when the SDK is not in the app. */
    public void prepare() {
        getSdkClass();
    }
}
