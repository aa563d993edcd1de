package com.zaldavik.drama

/** Given to the checks that decide whether a response or a failure is tried again. */
class ShouldRetryContext
