package com.zaldavik.drama

// Hands back whatever readAvailable(1) produces.
private suspend fun PrefetchCoroutine.prefetchCoroutine2() = readAvailable(1)
