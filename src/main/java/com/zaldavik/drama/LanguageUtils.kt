package com.zaldavik.drama

/** The content language the feed caches are kept for. */
object LanguageUtils {
    /** Reads the current content language (the feed's cache refresh logs it). */
    fun setLanguage(): String = CurrentUserId.currentLanguage()
}
