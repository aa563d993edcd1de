/*
 * AppLovin communicator subscriber identified by the id fixed at construction, which
 * getCommunicatorId returns unchanged.
 */
package com.zaldavik.drama;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    public final String communicatorId;

    public CommunicatorSubscriber(String str) {
        this.communicatorId = str;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    /**
     * Messages are received and dropped; no state changes.
     */
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
    }
}
