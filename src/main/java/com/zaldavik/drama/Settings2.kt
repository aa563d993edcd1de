package com.zaldavik.drama

/** Settings of the primary attribution tracker: its app key (a hidden value). */
data class Settings2(@JvmField val appKey: String)
