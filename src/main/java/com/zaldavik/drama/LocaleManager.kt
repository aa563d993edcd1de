/*
 * Chooses the content language by matching the saved or resolved app locale against the sorted
 * language codes from LocaleKey.sharedList, then hands the choice to setContentLanguage.
 * setContentLanguage passes it on to PSSDK, JOWOSdk and AdSdkState.contentLanguages, each only
 * when its own flag allows. refreshLanguages also registers an InitAudienceTask with
 * AdConfigStore.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.text.TextUtils

import com.bytedance.sdk.shortplay.api.PSSDK

import j.drama.play.jowosdk.sdk.JOWOSdk

object LocaleManager {

    init {
        val flag = byteArrayOf()
        val aes = ByteKeys.key
        StringDecoder.xorDecode(flag, aes)
    }

    @JvmStatic
    fun refreshLanguages() {
        val languages = LocaleKey.sharedList
        val langCodes = ArrayList<String>(10)
        for (status in languages) {
            // Only the language part of each locale is kept, so entries that differ just by
            // country give the same code.
            langCodes.add(status.locale.language)
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        CollectionSorter.sort(langCodes)
        val sysLocaleList = Resources.getSystem().configuration.locales
        val sysLocaleTag = sysLocaleList[0].toLanguageTag()
        val appLocale = CommonUtils.getSavedLocale()
        val resolvedLocale = LocaleUtils.resolveLocale()
        // A saved app locale takes precedence, and the result of resolveLocale is used only when
        // none is saved.
        val targetLang = appLocale?.language ?: resolvedLocale.language
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // For example, with codes de, en, es and target en the match is en, and a target that no
        // code starts with gives null.
        val matchedLanguage = langCodes.firstOrNull { it.startsWith(targetLang) }

        if (matchedLanguage == null) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            setContentLanguage(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        } else {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            setContentLanguage(matchedLanguage)
        }

        val task = InitAudienceTask()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Each call adds another InitAudienceTask run to keyChainObservers rather than running it
        // now.
        AdConfigStore.keyChainObservers.add(task::run)
    }

    @JvmStatic
    @Synchronized // the start runs this on the main thread and in PlayletWarmupTask at once
    fun setContentLanguage(sysLocale: String) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // PSSDK receives the language only once AudienceState.initialized is set.
        if (AudienceState.initialized) {
            PSSDK.setContentLanguages(arrayListOf(sysLocale))
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        if (SdkInitializer.enabled) {
            // One specific code is swapped for another before it is stored and sent to JOWOSdk,
            // and any other code passes through unchanged.
            SdkInitializer.contentLanguage =
                    if (sysLocale == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) else sysLocale
            // A failing SDK call is ignored
            runCatching {
                JOWOSdk.setContentLanguage(SdkInitializer.contentLanguage)
            }
        }

        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        if (FeatureFlags.ENABLED) {
            val languages = arrayListOf(sysLocale)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key)
            val contentLanguages = AdSdkState.contentLanguages
            // The shared list is cleared and refilled, so it ends up holding just sysLocale, or
            // nothing when sysLocale is empty.
            contentLanguages.clear()
            for (language in languages) {
                if (!TextUtils.isEmpty(language)) {
                    contentLanguages.add(language)
                }
            }
        }
    }
}
