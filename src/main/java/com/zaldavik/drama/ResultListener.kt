package com.zaldavik.drama

/** Told the outcome of one SSP ad load ([fetchConfigCoroutine], the SSP loaders). */
typealias ResultListener = (AdLoadResult) -> Unit
