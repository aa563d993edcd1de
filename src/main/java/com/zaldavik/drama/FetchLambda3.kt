/*
 * Loads the first repository record for a key on the IO dispatcher, then passes it, with the
 * fragment's position and mode, to the fragment's preparation step.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchLambda3(
    private val holder: ShortPlayDetailFragment2,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        withContext(Dispatchers.IO) {
            AppContextProvider.getRepository().findFirst(key)
        }.apply {
            // A null record leaves videoSource null, which skips the attach below.
            holder.videoSource = this?.cachedMeta
            ShortPlayDetailFragment2.prepareDetailFragment(
                holder,
                this,
                holder.position,
                holder.mode
            )
            if (holder.videoSource != null) {
                holder.attachFragmentAndObserve()
            }
        }
    }
}
