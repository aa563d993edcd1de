package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext

class DirectPipelineContext(subject: Any?, private val interceptors: List<suspend (PipelineBase, Any?) -> Any>, private var current: Any?, override val coroutineContext: CoroutineContext) : PipelineBase(subject) {
   private var index = 0

   public override fun getResult(): Any? {
      return this.current
   }

   public override suspend fun start(initial: Any?): Any? {
      this.index = 0
      this.current = initial
      return this.proceed()
   }

   public override suspend fun proceed(): Any? {
      if (this.index < 0) {
         return this.current
      } else if (this.index >= this.interceptors.size) {
         this.index = -1
         return this.current
      } else {
         return this.executeFrom()
      }
   }

   public override suspend fun resume(value: Any?): Any? {
      this.current = value
      return this.proceed()
   }

   // Runs the remaining interceptors in order; an index of -1 marks the pipeline as finished.
   suspend fun executeFrom(): Any? {
      while (this.index != -1) {
         if (this.index < this.interceptors.size) {
            val i = this.index++
            (this.interceptors.get(i))(this as PipelineBase, this.current)
         } else {
            this.index = -1
         }
      }

      return this.current
   }
}
