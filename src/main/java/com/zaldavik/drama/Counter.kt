package com.zaldavik.drama

/** The ad SDK's event counters. */
enum class Counter
