package com.zaldavik.drama;

/** Holds the ad-quality monitor's start state (its InitListeners) for the SDK's init listener (AdQualityInitListener). */
public final class SdkHolder {
    public Object sdk;
}
