package com.zaldavik.drama

/** StringDecryptor's transform holder (kind 0); what it made is unknown and nothing reads it: it holds nothing. */
class IndexedInitializer(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
