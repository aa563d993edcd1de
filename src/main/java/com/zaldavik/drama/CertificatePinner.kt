package com.zaldavik.drama

/**
 * The HTTP client's certificate pins: public-key hashes that a host's certificate chain must
 * hold. [certificateChainCleaner] trims the chain a server sends before the pins are checked.
 */
class CertificatePinner(
    @JvmField val pins: Set<Any>,
    @JvmField val certificateChainCleaner: ChainCleaner?
) {
    /** The cleaner applied to the chains checked against the pins. */
    val pinner: ChainCleaner? get() = certificateChainCleaner

    override fun equals(other: Any?): Boolean =
        other is CertificatePinner && other.pins == pins && other.certificateChainCleaner == certificateChainCleaner

    override fun hashCode(): Int = 31 * pins.hashCode() + (certificateChainCleaner?.hashCode() ?: 0)

    companion object {
        /** No pins: every chain passes. */
        @JvmField
        val DEFAULT = CertificatePinner(emptySet(), null)
    }
}
