package com.zaldavik.drama

/**
 * Callbacks waiting for the notification module's next event: registered in [callbacks] (under the registry's lock,
 * as MediationRevenueReporter adds its own), run when a notification was posted ([dispatch], NotificationPoster) and
 * run once and dropped when a notification was opened ([drainCallbacks], GlaosablActivity).
 */
object CallbackRegistry {
    @JvmField
    val callbacks = ArrayList<Runnable>()

    @JvmStatic
    fun getInstance(): CallbackRegistry = this

    /** Runs every registered callback; they stay registered. */
    @JvmStatic
    fun dispatch() {
        val pending = synchronized(this) { ArrayList(callbacks) }
        pending.forEach { it.run() }
    }

    /** Runs every registered callback once and drops them. */
    @JvmStatic
    fun drainCallbacks() {
        val pending = synchronized(this) { ArrayList(callbacks).also { callbacks.clear() } }
        pending.forEach { it.run() }
    }
}
