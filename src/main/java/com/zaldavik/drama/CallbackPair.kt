/*
 * Holds a Lifecycle2 callback together with an untyped block object.
 */
package com.zaldavik.drama

class CallbackPair(
    @JvmField val callback: Lifecycle2,
    @JvmField val block: Any,
)
