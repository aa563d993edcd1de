package com.zaldavik.drama

/** Wraps one [source] for the lists that take wrapped sources. */
class SourceWrapper(@JvmField val source: WrappedSource)
