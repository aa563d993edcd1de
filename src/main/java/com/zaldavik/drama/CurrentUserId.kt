package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import java.util.Locale

object CurrentUserId {

    // Aynı dil sayılan dil kodları
    @JvmField
    val equivalentLanguages: Set<String?> = setOf(
        StringDecoder.decode(byteArrayOf(6, 13), DecoderKey.bytes),
        StringDecoder.decode(byteArrayOf(), DecoderKey.bytes),
        StringDecoder.decode(byteArrayOf(), DecoderKey.bytes)
    )

    // Kayıtlı dili, yoksa sistem diline uyan desteklenen dili döndürür
    @JvmStatic
    fun resolveLocale(): Locale {
        // Kayıtlı bir dil varsa onu kullan
        AppsFlyerTracker.getSavedLocale()?.let { return it }

        // Sistem dil listesindeki ilk dili oku
        val systemLocales = AppContextHolder.getContext().resources.configuration.locales
        val primarySystemLocale = systemLocales[0]

        // Bu dile uyan tek bir desteklenen dil yoksa İngilizce'ye dön
        return LocaleKey.sharedList.singleOrNull { it.locale.language == primarySystemLocale.language }?.locale
            ?: Locale.ENGLISH
    }

    // SDK içerik dilini, yoksa yerel dili döndürür
    @JvmStatic
    fun currentLanguage(): String {
        val activeLanguage = runCatching { PSSDK.getContentLanguages()?.firstOrNull() }.getOrNull()
        return activeLanguage ?: resolveLocale().language
    }

    // Eşdeğer dil grubundaki kodları aynı dil sayar
    @JvmStatic
    fun isSameLanguage(first: String, second: String): Boolean {
        return if (first in equivalentLanguages && second in equivalentLanguages) true else first == second
    }

    // Eşdeğer gruptaki dilleri tek bir koda indirger
    @JvmStatic
    fun resolveLanguage(): String {
        val selectedLanguage = currentLanguage()
        return if (selectedLanguage in equivalentLanguages) StringDecoder.decode(byteArrayOf(6, 7), DecoderKey.bytes) else selectedLanguage
    }

    // Kullanıcı zaten bu dilde mi?
    @JvmStatic
    fun isCurrentLanguage(languageToCheck: String): Boolean {
        val activeLanguage = currentLanguage()
        return if (activeLanguage in equivalentLanguages && languageToCheck in equivalentLanguages) true else activeLanguage == languageToCheck
    }

    /** The content language in force, under the names the page sync and the feed log use. */
    @JvmStatic
    fun get(): String = currentLanguage()

    @JvmStatic
    fun check(): String = resolveLanguage()

    @JvmStatic
    fun matches(language: String): Boolean = isCurrentLanguage(language)
}
