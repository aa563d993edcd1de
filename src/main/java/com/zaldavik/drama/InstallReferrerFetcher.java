/*
 * Fetches the install referrer through InstallReferrerClient with a bounded attempt count.
 * connectWithRetry builds a client, starts a connection and passes the attempt number to a
 * ReferrerHandler. retryLater posts an EventDispatchRunnable to the shared handler so the next
 * attempt runs later. Both stop once the attempt number reaches 3 and then set referrerFetched, so
 * a true flag means fetching has ended, not that a referrer was read.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.os.Handler;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerFetcher {
    /**
     * Set true when attempts run out, as well as by any other code that assigns it.
     */
    public boolean referrerFetched;
    public final Context context;

    public InstallReferrerFetcher(Context context) {
        StringDecoder.decode(new byte[]{}, ByteConstantsF.key);
        this.context = context;
    }

    public final void connectWithRetry(int i) {
        // Gives up after three attempts
        if (i >= 3) {
            ReferrerFailures referrerFailures = ReferrerFailures.instance;
            byte[] bArr = {};
            byte[] key = ByteConstantsF.key;
            StringDecoder.decode(bArr, key);
            StringDecoder.decode(new byte[]{}, key);
            referrerFailures.getClass();
            this.referrerFetched = true;
            return;
        }
        // A new client is built for every attempt, and i goes into the handler so the count
        // carries over into the connection callback.
        InstallReferrerClient build = InstallReferrerClient.newBuilder(this.context).build();
        build.startConnection(new ReferrerHandler(this, build, i));
    }

    public final void retryLater(int i) {
        // Gives up after three attempts
        if (i >= 3) {
            ReferrerFailures referrerFailures = ReferrerFailures.instance;
            byte[] bArr = {};
            byte[] key = ByteConstantsF.key;
            StringDecoder.decode(bArr, key);
            StringDecoder.decode(new byte[]{}, key);
            referrerFailures.getClass();
            this.referrerFetched = true;
            return;
        }
        ((Handler) InstallReferrerHandler.handler.getValue()).post(new EventDispatchRunnable(i, 3, this));
    }
}
