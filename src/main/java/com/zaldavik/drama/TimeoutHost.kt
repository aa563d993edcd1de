package com.zaldavik.drama

/** The owner of a CacheRepository of kind 11 (its first), whose load the repository's [TimeoutTask] times out. */
class TimeoutHost
