package com.zaldavik.drama

/** Whether ads may be requested, given the launch's consent [mode] and the consent state. */
object ConsentPolicy {
    @JvmStatic
    fun isAdsAllowed(mode: PlayMode2, needConsent: Boolean, requested: Boolean, canRequestAds: Boolean): Boolean = when {
        mode == PlayMode2.DEFAULT -> true
        !needConsent -> true
        else -> requested && canRequestAds
    }
}

/** Countries where ads need the user's consent first: the European Economic Area, the UK and Switzerland. */
private val CONSENT_COUNTRIES = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV",
    "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH",
)

/** Whether this ISO country code is one where consent is asked for. */
fun String?.isListed(): Boolean = this != null && uppercase() in CONSENT_COUNTRIES
