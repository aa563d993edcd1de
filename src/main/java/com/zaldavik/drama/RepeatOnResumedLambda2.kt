/*
 * Re-runs DetailResumeAction for the host each time its player fragment is resumed.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnResumedLambda2(
    private val holder: ShortPlayHostFragment
) {
    suspend operator fun invoke() {
        // A null playerFragment makes this return at once; otherwise it suspends until that
        // lifecycle is destroyed.
        holder.playerFragment?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            DetailResumeAction(holder).run()
        }
    }
}
