package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import com.zaldavik.drama.CommonUtils

/** Whether the user has already picked an app language (a locale is saved). */
object LanguageCache {
    fun isLanguageSelected(): Boolean = CommonUtils.getSavedLocale() != null
}
