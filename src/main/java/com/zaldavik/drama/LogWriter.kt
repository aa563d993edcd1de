package com.zaldavik.drama

/** A logger that lifecycle trackers hold on to. */
interface LogWriter
