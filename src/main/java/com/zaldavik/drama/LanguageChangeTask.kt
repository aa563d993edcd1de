package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity

/**
 * Launched once, on the first language picked in AccurgoratActivity (ActionDispatcher4 kind 3): the confirm
 * button, hidden until a language is picked, shows, and the activity notes the change. [completion] is the
 * unused continuation slot of the call site.
 */
class LanguageChangeTask(
    private val activity: AccurgoratActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.languageChanged = true
        ViewUtils3.makeVisible(activity.binding.titleText)
    }
}
