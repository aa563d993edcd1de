package com.zaldavik.drama

/** The key holders of StringDecryptor (kinds 27 to 29): each holds a one-byte placeholder key. */
class IndexedSupplier(@JvmField val kind: Int) : () -> String {
    override fun invoke(): String = "0"
}
