package com.zaldavik.drama

import java.util.concurrent.Executor

/** What a REST platform's default call adapters are made with ([DramaShareAdCallbacks.wrapInList]): the executor the callbacks run on. */
interface ModuleContext : Executor
