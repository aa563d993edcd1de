package com.zaldavik.drama

/** Why a page of content failed to load: the server's [code] and [message]; [EMPTY] when there was nothing to show. */
class LoadError(@JvmField val code: Int, @JvmField val message: String?, @JvmField val kind: Int) {
    override fun toString(): String = "LoadError(code=$code, message=$message)"

    companion object {
        @JvmField
        val EMPTY = LoadError(0, null, 0)
    }
}
