package com.zaldavik.drama

/** The main looper's message printer ([ListUnwrapper.sharedInstance]) that ExecutionContext(Context) installs. */
typealias nB0 = LoggingPrinter
