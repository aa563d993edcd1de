/*
 * Exposes six session values as properties delegated to AppUtils2.createEvent. Each has its own
 * default (empty string, 0 or false) and a key produced by decode, and their property references
 * are also listed for code that reads them by position.
 */
package com.zaldavik.drama

import kotlin.reflect.KProperty

object SessionPrefs {
  var sessionToken: String by
    AppUtils2.createEvent("", decode(byteArrayOf(), configKey))

  var userName: String by
    AppUtils2.createEvent("", decode(byteArrayOf(), configKey))

  var deviceId: String by
    AppUtils2.createEvent("", decode(byteArrayOf(), configKey))

  var locale: String by
    AppUtils2.createEvent("", decode(byteArrayOf(), configKey))

  var launchCount: Int by
    AppUtils2.createEvent(0, decode(byteArrayOf(), configKey))

  var firstRun: Boolean by
    AppUtils2.createEvent(false, decode(byteArrayOf(), configKey))

  /** The delegated properties in their order (ConfigValueProvider kinds 11, 12, 14 read them). */
  @JvmField
  val delegatedProperties: Array<KProperty<*>> = arrayOf(::sessionToken, ::userName, ::deviceId, ::locale, ::launchCount, ::firstRun)
}
