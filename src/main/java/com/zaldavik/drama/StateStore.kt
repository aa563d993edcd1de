package com.zaldavik.drama

/** The shared state CoroutineUtils.sharedLazy makes (ConfigValueProvider kind 1); no line reads a member of it. */
class StateStore
