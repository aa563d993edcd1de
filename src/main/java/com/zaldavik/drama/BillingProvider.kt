package com.zaldavik.drama

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * The Play Billing client reached by reflection ([StringDecoder.connectBilling]) for purchase
 * logging, with the classes and methods it is queried through.
 */
class BillingProvider(
    @JvmField val billingClient: Any,
    @JvmField val billingClientClass: Class<*>,
    @JvmField val skuDetailsClass: Class<*>,
    @JvmField val historyRecordClass: Class<*>,
    @JvmField val skuDetailsListenerClass: Class<*>,
    @JvmField val historyListenerClass: Class<*>,
    @JvmField val skuDetailsJson: Method,
    @JvmField val historyRecordJson: Method,
    @JvmField val querySkuDetails: Method,
    @JvmField val queryHistory: Method,
    @JvmField val resolver: SkuParamsResolver,
) {
    /** The class of the purchase history records and the method that gives a record's JSON. */
    val purchaseClass: Class<*> get() = historyRecordClass
    val method: Method get() = historyRecordJson

    /** Runs [task], which goes on with the purchase history once it is in. */
    fun purchaseHistory(task: Runnable) {
        task.run()
    }

    companion object {
        @JvmField
        var instance: BillingProvider? = null

        /** Purchases, sku details and history records seen, by product id. */
        @JvmField
        val firstCache = ConcurrentHashMap<String, Any>()

        @JvmField
        val secondCache = ConcurrentHashMap<String, Any>()

        @JvmField
        val thirdCache = ConcurrentHashMap<String, Any>()

        /** The billing client can't be used: forget it. */
        @JvmStatic
        fun reset() {
            instance = null
        }
    }
}
