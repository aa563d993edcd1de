package com.zaldavik.drama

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
}
