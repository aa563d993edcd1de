/*
 * Receives purchase updates from the Play Billing library and does nothing with them; neither the
 * BillingResult nor the purchase list is read.
 */
package com.zaldavik.drama;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener {
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
