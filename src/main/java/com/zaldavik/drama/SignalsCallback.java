package com.zaldavik.drama;

/** Told the collected bid signals (a JSON text) or why they could not be collected (ActionRunnable6 kind 23). */
public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
