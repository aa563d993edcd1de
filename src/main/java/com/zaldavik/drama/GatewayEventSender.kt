package com.zaldavik.drama

/**
 * State of the conversions gateway: its credentials, set once the gateway is configured, and the
 * events waiting to be sent (DispatchRunnable6 keeps at most 1000 and sends them 10 at a time).
 */
object GatewayEventSender {
    class Credentials(
        @JvmField val datasetId: String,
        @JvmField val baseUrl: String,
        @JvmField val accessKey: String,
    )

    @JvmStatic
    var credentials: Credentials? = null

    @JvmStatic
    var pendingEventList: MutableList<Map<String, Any?>> = ArrayList()

    /** HTTP answers that mean the gateway took the events. */
    @JvmField
    val acceptedResponseCodes: Set<Int> = hashSetOf(200, 202)

    @JvmStatic
    fun pendingEvents(): MutableList<Map<String, Any?>> = pendingEventList
}
