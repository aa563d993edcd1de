/*
 * Forwards a price, currency and parameter Bundle to facebookLogger's z2zz. The call happens only
 * while the Z2Z.z2zZ flag reads true, and any Exception is caught.
 */
package com.zaldavik.drama

import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.CoroutineScope

internal class AppEventLogCoroutine(
    private val `price`: BigDecimal,
    private val `currency`: Currency,
    private val `params`: Bundle,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val keyBytes: kotlin.ByteArray = KeyBytes.key
    val xorKey: String = StringDecoder.xorDecode(kotlin.ByteArray(0),
        keyBytes)
    val __DONUT_KEY: String = StringDecoder.xorDecode(kotlin.ByteArray(0),
        keyBytes)
    if (xorKey != __DONUT_KEY) {
      try {
        if (com.facebook.Z2Z.z2zZ.get()) {
          ActionRegistry.facebookLogger.value.z2zz(price, currency, params)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // The flag is read again on every call, so a cleared flag skips logging. Any Exception is
    // printed and swallowed rather than failing the launching scope.
    try {
      if (com.facebook.Z2Z.z2zZ.get()) {
        ActionRegistry.facebookLogger.value.z2zz(price, currency, params)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
