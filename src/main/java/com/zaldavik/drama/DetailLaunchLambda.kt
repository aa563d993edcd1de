package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine ShortPlayLoader launches once the detail page is attached: while that page is resumed it runs the
 * fragment's resume block ([repeatOnResume]), as DramaFragmentLoader does with repeatOnResumedLambda. [completion] is
 * the unused continuation slot of the call site.
 */
class DetailLaunchLambda(
    private val fragment: ShortPlayFragment2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnResume()
    }
}
