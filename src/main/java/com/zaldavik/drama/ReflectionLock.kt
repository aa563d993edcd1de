package com.zaldavik.drama

/** The lock ListenerReflector takes while it caches its reflected fields. */
class ReflectionLock
