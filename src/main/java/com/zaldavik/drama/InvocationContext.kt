package com.zaldavik.drama

import com.android.billingclient.api.BillingClient

/**
 * The kind of store product a billing call is about: one-time or subscription; [value] is the billing
 * library's product type string for it (ReflectiveCall hands it to the library's query).
 */
enum class InvocationContext(@JvmField val value: String) {
    INAPP(BillingClient.ProductType.INAPP),
    SUBS(BillingClient.ProductType.SUBS)
}
