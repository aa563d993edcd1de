package com.zaldavik.drama

/** Monitor the shared database instance is created under. */
class DatabaseLock
