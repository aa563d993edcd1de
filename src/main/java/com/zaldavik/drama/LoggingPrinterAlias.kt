package com.zaldavik.drama

/** The main looper's message printer ([ListUnwrapper.sharedInstance]). */
typealias nB0 = LoggingPrinter
