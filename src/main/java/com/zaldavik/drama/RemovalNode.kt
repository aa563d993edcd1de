package com.zaldavik.drama

/** A node whose removal is in flight while a [ContextElement] emits (EmitContinuation24.nodeRemoveInFlight). */
class RemovalNode
