package com.zaldavik.drama

object SessionPrefs {
  var sessionToken: String by
    createEvent(defaultValue = "", key = decode(byteArrayOf(), configKey))

  var userName: String by
    createEvent(defaultValue = "", key = decode(byteArrayOf(), configKey))

  var deviceId: String by
    createEvent(defaultValue = "", key = decode(byteArrayOf(), configKey))

  var locale: String by
    createEvent(defaultValue = "", key = decode(byteArrayOf(), configKey))

  var launchCount: Int by
    createEvent(defaultValue = 0, key = decode(byteArrayOf(), configKey))

  var firstRun: Boolean by
    createEvent(defaultValue = false, key = decode(byteArrayOf(), configKey))
}
