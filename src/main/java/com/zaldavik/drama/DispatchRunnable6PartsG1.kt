package com.zaldavik.drama

import androidx.media3.common.util.ListenerSet

/** A task that runs under CrashReporter's guard (DispatchRunnable6 kind 19). */
interface GuardedTask {
    fun perform()
}

/** A media3 listener event of the given kind (DispatchRunnable6 kind 8 sends kind 0); no listener call is known for it. */
class ListenerEventDispatch(@JvmField val kind: Int) : ListenerSet.Event<Any?> {
    override fun invoke(listener: Any) {
    }
}

/** The app-event fields the conversions gateway reads from a request's JSON (DispatchRunnable6 kind 4). */
enum class AppEventField(@JvmField val rawValue: String) {
    USER_DATA("user_data"),
}

/** The fields of one custom event in the request's custom_events list. */
enum class CustomEventField(@JvmField val rawKey: String) {
    EVENT_NAME("_eventName"),
    EVENT_TIME("_logTime"),
}

/**
 * Where each field goes in the gateway's event: the app fields' section (1 user data, 2 app data) and target
 * field, the custom-event fields' target and kind, and renamed event names. No mapping is known: all empty.
 */
object EventFieldMapper {
    class AppFieldMapping(@JvmField val section: Int, @JvmField val field: Int)

    class CustomFieldMapping(@JvmField val customField: Int, @JvmField val kind: Int)

    class EventNameMapping(@JvmField val mappedName: String?)

    @JvmField
    val appFieldMappings: Map<AppEventField, AppFieldMapping> = emptyMap()

    @JvmField
    val customEventFieldMappings: Map<CustomEventField, CustomFieldMapping> = emptyMap()

    @JvmField
    val eventNameMappings: Map<String, EventNameMapping> = emptyMap()

    /** A custom-event value as the gateway takes it: as it is. */
    @JvmStatic
    fun convertValue(value: Any?, fieldKey: String): Any? = value
}

/** The gateway's names of the target fields (kept as ints 1..n); no name is known, so the number as text. */
object FieldNames {
    @JvmStatic
    fun appFieldName(field: Int): String = field.toString()

    @JvmStatic
    fun customEventFieldName(field: Int): String = field.toString()
}

/** The gateway's answer to one send: events it did not take go back to the pending list. */
class GatewayResponseHandler(private val events: List<Map<String, Any?>>) : (String?, Int) -> Unit {
    override fun invoke(body: String?, status: Int) {
        if (status !in GatewayEventSender.acceptedResponseCodes) {
            GatewayEventSender.pendingEvents().addAll(events)
        }
    }
}
