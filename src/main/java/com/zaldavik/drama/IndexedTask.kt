package com.zaldavik.drama

import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * The executor [NativeAdHelper.ioExecutor] (kind 9): runs each task on the threads of the IO dispatcher.
 */
@Suppress("UNUSED_PARAMETER")
class IndexedTask(kind: Int) : Executor by Dispatchers.IO.asExecutor()
