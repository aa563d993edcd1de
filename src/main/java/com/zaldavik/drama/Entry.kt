package com.zaldavik.drama

/** One of the entries EntriesSaveCoroutine hands to [TaskScheduler.dispatchDelayed]; no file reads a member of one. */
class Entry
