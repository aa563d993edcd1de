package com.zaldavik.drama

/** The third part [AppDatabase] keeps beside its converters and insert adapter. */
class QueryCache
