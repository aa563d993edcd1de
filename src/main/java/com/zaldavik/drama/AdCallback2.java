/*
 * Listener for an ad's lifecycle: load result with error details, then open, click and close.
 */
package com.zaldavik.drama;

public interface AdCallback2 {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
