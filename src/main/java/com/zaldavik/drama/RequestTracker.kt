package com.zaldavik.drama

/** The request tracker that DrawAdProvider's context constructor keeps for kinds other than 8. */
class RequestTracker
