/*
 * Preference-backed holder of the FCM token and its timestamp, each bound through a property
 * delegate under a key produced by xorDecode.
 */
package com.zaldavik.drama

object PrefsStore : BaseConfig(xorDecode(byteArrayOf(), ByteKeysEp.key)) {
  var fcmToken by PreferenceDelegate(xorDecode(byteArrayOf(), ByteKeysEp.key), 0)
  var fcmTokenTime by PreferenceProperty(xorDecode(byteArrayOf(), ByteKeysEp.key), 1)
}
