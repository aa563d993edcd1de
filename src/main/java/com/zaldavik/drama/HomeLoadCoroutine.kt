package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * The job the home fragment keeps while the banner's player page is shown (FragmentLoader; cancelled when the banner
 * moves on): runs [resumedLifecycleLauncher] for the fragment. The completion is not kept.
 */
class HomeLoadCoroutine(
    private val home: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resumedLifecycleLauncher(home)
}
