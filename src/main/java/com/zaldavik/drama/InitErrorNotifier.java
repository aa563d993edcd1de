/*
 * Runnable that reports a failed Audience Network initialization: when run, it wraps the stored
 * error in an InitFailure and passes it to the stored listener's onInitialized.
 */
package com.zaldavik.drama;

import com.facebook.ads.AudienceNetworkAds;

public final class InitErrorNotifier implements Runnable {
        public final AudienceNetworkAds.InitListener listener;
        public final Throwable error;

        public InitErrorNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
            this.listener = listener;
            this.error = error;
        }

        @Override
        public final void run() {
            final AudienceNetworkAds.InitResult initResult =
                    new InitFailure(error);

            listener.onInitialized(initResult);
        }
    }
