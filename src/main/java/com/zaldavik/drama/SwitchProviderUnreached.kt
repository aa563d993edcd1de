package com.zaldavik.drama

/*
 * Selectors of SwitchProvider that nothing in the app builds (only 11 and 12 are built: Petroctru,
 * ApiSigningInterceptor), whose bodies name classes or members the tree has nowhere
 * (SdkInitializer.current(), CoiatioProvider, config().lazyDb, ListDictPair/AutoNumFmtShardState).
 * Kept here unchanged and excluded from the build.
 */
fun SwitchProvider.invokeUnreached(): Any? =
        when (selector) {
            5 -> SdkInitializer.current()
            21 -> CoiatioProvider.create()
            22 -> config().lazyDb.value.dao
            26 -> ListDictPair(
                AutoNumFmtShardState.list,
                AutoNumFmtShardState.dict,
            )
            else -> false
        }
