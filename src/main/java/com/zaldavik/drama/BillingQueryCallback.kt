package com.zaldavik.drama

import android.content.Context

/**
 * Runs after a purchase history query ([TaskExecutor.dispatch]); keeps the request code, the
 * context and its kind. Nothing that it would go on with is told by the tree: it reports no
 * purchase (unpaid).
 */
class BillingQueryCallback(
    @JvmField val requestCode: Int,
    @JvmField val context: Context,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
    }
}
