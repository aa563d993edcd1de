/*
 * Sends one request for the given target through the loader, building a message that includes the
 * target both before and after the call.
 */
package com.zaldavik.drama

suspend fun consume(target: AdConfig4, loader: SourceLoader) {
  val logger = Telemetry.DEFAULT
  val message = StringCipher.decode(byteArrayOf(), CipherKeys.key) + target + StringCipher.decode(byteArrayOf(), CipherKeys.key)
  loader.attemptRequest(target, 0, true)
  val doneLogger = Telemetry.DEFAULT
  val doneMessage = StringCipher.decode(byteArrayOf(), CipherKeys.key) + target + StringCipher.decode(byteArrayOf(), CipherKeys.key)
}
