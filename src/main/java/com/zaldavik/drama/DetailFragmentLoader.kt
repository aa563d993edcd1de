/*
 * Loads one drama record by id and, when it has cached metadata, wires the host fragment to show
 * it. The repository lookup runs on the IO dispatcher, then the title, mute state and list config
 * are set and a child detail fragment is attached. Lifecycle callbacks are registered last.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailFragmentLoader(
    private val fragment: PremiumPlayFragment,
    private val dramaId: String
) {
    suspend fun load() {
        // The result is stored on the fragment even when null, so a missing record clears any
        // earlier value.
        fragment.pager = withContext(Dispatchers.IO) { AppContextProvider.getRepository().findFirst(dramaId) }
        val model = fragment.pager ?: return
        // Both early returns skip all UI setup, leaving the title, mode and child fragment as they
        // were.
        val cached = model.cachedMeta ?: return

        fragment.mode = model.lazyHash
        // Only mode 1 is unmuted; for example, mode 0 or 2 gives muted = true.
        fragment.muted = fragment.mode != 1

        with(fragment.binding!!.titleView) {
            text = fragment.pager?.resolveTitle()
            setThrottledClickListener { EventDispatcher2(fragment, 4).onInterceptClick() }
        }

        val config = ViewConfigBuilder().apply {
            enabled = true
            showHeader = false
            showFooter = false
            // The limit is copied only for positive modes; for example, mode 3 sets 3, while mode
            // 0 keeps the builder's default.
            if (fragment.mode > 0) {
                sizeLimit = fragment.mode
            }
            spanCount = 2
            hiddenTypes.put(2, false)
            hiddenTypes.put(3, false)
            isClickable = true
            listener = EventDispatcher2(fragment, 17)
        }

        fragment.detailFragment = createDetailFragment(cached, PlayConfig2(config), TellaToHelper(fragment, fragment.pager, cached))
        fragment.detailFragment?.let { detail ->
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.chaouctiv, detail, null)
                .commit()
        }

        // With false, only direct children are observed; each call to load registers another
        // callback.
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            DetailFragmentCallbacks(fragment), false
        )
    }
}
