package com.zaldavik.drama

/**
 * Orders the app's languages with the device's language ([language], e.g. "es") first; the others
 * keep their order (use with a stable sort such as sortedWith).
 */
class LanguageComparator(private val language: String) : Comparator<LocaleKey> {
    override fun compare(first: LocaleKey, second: LocaleKey): Int {
        val firstMatches = first.locale.language == language
        val secondMatches = second.locale.language == language
        return when {
            firstMatches == secondMatches -> 0
            firstMatches -> -1
            else -> 1
        }
    }
}
