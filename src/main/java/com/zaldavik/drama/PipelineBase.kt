/*
 * An abstract coroutine scope that keeps a fixed subject and leaves starting, proceeding, resuming
 * and reading the result to subclasses.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

public abstract class PipelineBase(subject: Any?) : CoroutineScope {
   public val subject: Any?

   init {
      this.subject = subject
   }

   public abstract suspend fun start(initial: Any?): Any?

   public abstract suspend fun proceed(): Any?

   public abstract suspend fun resume(value: Any?): Any?

   public abstract fun getResult(): Any?
}
