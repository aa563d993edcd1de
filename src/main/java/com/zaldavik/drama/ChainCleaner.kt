package com.zaldavik.drama

import java.security.cert.Certificate

/**
 * Turns the certificates a server sent into the chain from its certificate to a trusted root.
 */
abstract class ChainCleaner {
    abstract fun filterItems(chain: MutableList<Certificate>, hostname: String): MutableList<Certificate>
}
