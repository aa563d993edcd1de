package com.zaldavik.drama

import android.util.Printer

/**
 * The main looper's message printer ([ListUnwrapper.sharedInstance]); only the excluded ExecutionContextUnreached
 * installs one (with its own printer and observer lists), so the looper's Printer type stands for it.
 */
typealias nB0 = Printer
