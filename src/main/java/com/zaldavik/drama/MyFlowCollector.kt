package com.zaldavik.drama

/** What a [MyFlow] hands its values to. */
interface MyFlowCollector
