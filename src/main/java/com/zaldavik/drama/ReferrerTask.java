package com.zaldavik.drama;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Reads the install referrer off the main thread once the referrer service is ready (ReferrerHandler), stores and
 * reports it (InstallReferrerHandler.handleReferrer), then ends the connection. A failed read ends it too.
 */
public final class ReferrerTask implements Runnable {
    public final InstallReferrerClient client;
    public final int kind;

    public ReferrerTask(InstallReferrerClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            InstallReferrerHandler.handleReferrer(client);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            InstallReferrerHandler.closeClient(client);
        }
    }
}
