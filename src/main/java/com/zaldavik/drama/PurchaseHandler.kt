package com.zaldavik.drama

/**
 * Holds the keys of the request cipher and signature ([CryptoUtils]). The real keys are hidden
 * values of the app: each here is a one-byte placeholder.
 */
class PurchaseHandler {
    companion object {
        fun getKey(): String = "0"

        fun getIv(): String = "0"

        fun getSalt(): String = "0"

        fun getSignKey(): String = "0"
    }
}
