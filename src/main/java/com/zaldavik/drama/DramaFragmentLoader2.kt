package com.zaldavik.drama

import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Loads the drama entry off the main thread and, once its info is available, shows the player fragment.
private suspend fun DramaFragmentLoader.loadDramaFragment(dramaId: String) {
    playerDataList = withContext(Dispatchers.IO) {
        DramaCacheManager.getDramaInfo(dramaId)
    }

    playerDataList?.cachedDramaInfo?.let { dramaInfo ->
        if (activity != null && playerDataList != null) {
            val language = arguments?.getString(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: ""
            val channelCode = arguments?.getString(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: ""
            val isOffline = arguments?.getInt(StringDecoder.decode(byteArrayOf(), StringKeys.key)) ?: 1

            val fragment = DramaPlayerFragment2.newDramaFragment(
                dramaInfo,
                currentIndex,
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
                observePlayerState()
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
