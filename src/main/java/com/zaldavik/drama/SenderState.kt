package com.zaldavik.drama

/** The sender's state that [LockingLoader.runLocked] works on under its lock. */
class SenderState
