package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** The HTTP client whose engine job a request's job follows (TimeoutJobLambda's runSupervised). Nothing builds one. */
abstract class JobMonitor11 {
    abstract val scope: CoroutineScope
}
