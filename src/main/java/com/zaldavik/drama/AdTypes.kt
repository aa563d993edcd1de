package com.zaldavik.drama

/**
 * Ad network types reported with ad revenue; each name is a hidden string.
 */
enum class AdTypes {
    ALPHA, BETA, GAMMA, DELTA, EPSILON, ZETA, ETA, THETA, IOTA, KAPPA;

    /** The hidden name (its payload is not in the source: it reads as given). */
    fun value(): String = AdStringKeys.decode(byteArrayOf())
}
