package com.zaldavik.drama

import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Loads the drama entry off the main thread and, once its info is available, shows the player fragment.
private suspend fun DramaPlayerFragment3.loadDramaFragment(dramaId: String) {
    sessionInfo = withContext(Dispatchers.IO) {
        DramaCacheManager.getDramaInfo(dramaId)
    }

    sessionInfo?.cachedDramaInfo?.let { dramaInfo ->
        if (activity != null && sessionInfo != null) {
            val language = arguments?.getString(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: ""
            val channelCode = arguments?.getString(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: ""
            val isOffline = arguments?.getInt(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: 1

            val fragment = DramaHelper.newDramaFragment(
                dramaInfo,
                sessionIndex,
                isOffline,
                language,
                channelCode,
                WeakPlayerListener2(this),
            )

            childFragmentManager.commit {
                replace(R.id.chaouctiv, fragment, null)
            }
            playerFragment = fragment
            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            playerFragment?.hashCode()

            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            viewLifecycleOwner.lifecycleScope.launch {
                collectPlayerState()
            }
            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            viewLifecycleOwner.lifecycleScope.launch {
                observeEpisodeChanges()
            }
            StringDecoder.decode(byteArrayOf(), StringKeys.key)
            viewLifecycleOwner.lifecycleScope.launch {
                observeUnlockResults()
            }
        }

        StringDecoder.decode(byteArrayOf(), StringKeys.key)
        StringDecoder.decode(byteArrayOf(), StringKeys.key)
        StringDecoder.decode(byteArrayOf(), StringKeys.key)
        hashCode()
    }
}

// The episode changes the page is told of: the shared view model's events, as SharedFlowCollector collects them.
private suspend fun DramaPlayerFragment3.observeEpisodeChanges() {
    sharedViewModel.value.events.collect(EventCollector3(this, 0))
}

// No view model of the page gives unlock results: there is nothing to collect.
private suspend fun DramaPlayerFragment3.observeUnlockResults() {
}
